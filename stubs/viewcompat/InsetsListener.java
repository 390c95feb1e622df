// Stand-in for androidx.core's OnApplyWindowInsetsListener under its readable name; bridges j0.OnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

import j0.WindowInsetsCompat;
import j0.OnApplyWindowInsetsListener;

public interface InsetsListener extends OnApplyWindowInsetsListener {
    InsetsCompat applyInsets(View view, InsetsCompat insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return (WindowInsetsCompat) applyInsets(view, insets);
    }
}

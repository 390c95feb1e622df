// Stand-in for androidx.core's OnApplyWindowInsetsListener under its readable name; bridges j0.w_2.
package viewcompat;

import android.view.View;

import j0.c2_2;
import j0.w_2;

public interface InsetsListener extends w_2 {
    InsetsCompat applyInsets(View view, InsetsCompat insets);

    @Override
    default c2_2 y(View view, c2_2 insets) {
        return (c2_2) applyInsets(view, insets);
    }
}

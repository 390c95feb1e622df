// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package j0;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}

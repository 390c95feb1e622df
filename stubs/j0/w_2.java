// Stand-in for androidx.core's OnApplyWindowInsetsListener.
package j0;

import android.view.View;

public interface w_2 {
    c2_2 y(View view, c2_2 insets);
}

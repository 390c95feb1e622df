// Stand-in for androidx.core's ViewCompat layout-direction getter.
package j0;

import android.view.View;

public class ViewLayoutDirection {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}

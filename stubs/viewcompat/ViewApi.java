// Stand-in for androidx.core's ViewCompat API helpers used by the inset listeners.
package viewcompat;

import android.view.View;

public class ViewApi {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}

// Stand-in for androidx.core's ViewCompat API helpers used by the inset listeners.
package viewcompat;

import android.view.View;

public class ViewApi {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }

    /** Only redraws: a real re-request from inside a listener would dispatch again every frame. */
    public static void requestApplyInsets(View view) {
        view.postInvalidateOnAnimation();
    }
}

// Stand-in for the view-compat library's posting helper.
package ui.view;

import android.view.View;

public final class ViewPosting {
    public static void postOnAnimationDelayed(View view, Runnable action, long delayMillis) {
        view.postOnAnimationDelayed(action, delayMillis);
    }
}

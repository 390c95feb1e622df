// Stand-in for androidx's R8-merged runnable class; kind 4 is AutoScrollListener's scroll frame.
package androidx.activity;

import android.os.SystemClock;
import android.view.MotionEvent;

import ui.widget.AutoScrollListener;
import ui.widget.ScrollState;

public final class AutoScrollRunnable implements Runnable {
    public final Object target;

    public AutoScrollRunnable(int kind, Object target) {
        this.target = target;
    }

    // Kind 4 (the only one built): one frame of auto-scroll, then the next frame is posted.
    @Override
    public final void run() {
        AutoScrollListener l = (AutoScrollListener) target;
        if (!l.active) {
            return;
        }
        ScrollState state = l.state;
        if (l.animating) {
            l.animating = false;
            state.start();
        }
        if (state.isFinished() || !l.canScrollList()) {
            l.active = false;
            return;
        }
        if (l.pressed) {
            // The list stops treating the touch as its own gesture.
            l.pressed = false;
            long now = SystemClock.uptimeMillis();
            MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
            l.target.onTouchEvent(cancel);
            cancel.recycle();
        }
        state.computeScrollDelta();
        l.list.scrollListBy(state.deltaY);
        l.target.postOnAnimation(this);
    }
}

// Stand-in for material's SnackbarManager: the one current bar and its timeout.
package f2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * There is no next-bar queue here. show() makes the new bar current, dismisses the old one with
 * event 4 and shows the new one at once, where material waits for the old bar's onDismissed before
 * showing the queued one. pauseTimeout has no restore counterpart.
 */
public class SnackbarManager {
    static SnackbarManager instance;
    public final Object lock = new Object();
    /** The bar showing now. */
    public Rec currentSnackbar;
    final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        timeout((Rec) msg.obj);
        return true;
    });

    public static final class Rec {
        final SnackbarManagerCallback callback;
        int duration;

        Rec(int duration, SnackbarManagerCallback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Shows a bar; one already showing is dismissed (event 4, consecutive). */
    public void show(int duration, SnackbarManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentSnackbar.duration = duration;
                scheduleTimeout(currentSnackbar);
                return;
            }
            Rec old = currentSnackbar;
            currentSnackbar = new Rec(duration, callback);
            if (old != null) {
                handler.removeCallbacksAndMessages(old);
                old.callback.dismiss(4);
            }
            callback.show();
            scheduleTimeout(currentSnackbar);
        }
    }

    public void dismiss(SnackbarManagerCallback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                handler.removeCallbacksAndMessages(currentSnackbar);
                callback.dismiss(event);
            }
        }
    }

    public void onDismissed(SnackbarManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentSnackbar = null;
            }
        }
    }

    /** Whether this is the current bar. */
    public boolean isCurrent(SnackbarManagerCallback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    /** (Re)schedules the timeout: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public void scheduleTimeout(Rec rec) {
        if (rec == null || rec.duration == -2) {
            return;
        }
        handler.removeCallbacksAndMessages(rec);
        int ms = rec.duration > 0 ? rec.duration : rec.duration == -1 ? 1500 : 2750;
        handler.sendMessageDelayed(Message.obtain(handler, 0, rec), ms);
    }

    /** Pauses the current bar's timeout. */
    public void pauseTimeout(SnackbarManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                handler.removeCallbacksAndMessages(currentSnackbar);
            }
        }
    }

    void timeout(Rec rec) {
        synchronized (lock) {
            if (currentSnackbar == rec) {
                rec.callback.dismiss(2);
            }
        }
    }
}

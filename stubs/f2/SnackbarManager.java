// Stand-in for material's SnackbarManager: the one current bar and its timeout.
package f2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SnackbarManager {
    static SnackbarManager instance;
    public final Object a = new Object();
    /** The bar showing now. */
    public Rec c;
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

    public static SnackbarManager c() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /** Shows a bar; one already showing is dismissed (event 4, consecutive). */
    public void show(int duration, SnackbarManagerCallback callback) {
        synchronized (a) {
            if (d(callback)) {
                c.duration = duration;
                f(c);
                return;
            }
            Rec old = c;
            c = new Rec(duration, callback);
            if (old != null) {
                handler.removeCallbacksAndMessages(old);
                old.callback.b(4);
            }
            callback.a();
            f(c);
        }
    }

    public void dismiss(SnackbarManagerCallback callback, int event) {
        synchronized (a) {
            if (d(callback)) {
                handler.removeCallbacksAndMessages(c);
                callback.b(event);
            }
        }
    }

    public void onDismissed(SnackbarManagerCallback callback) {
        synchronized (a) {
            if (d(callback)) {
                c = null;
            }
        }
    }

    /** Whether this is the current bar. */
    public boolean d(SnackbarManagerCallback callback) {
        return c != null && c.callback == callback;
    }

    /** (Re)schedules the timeout: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public void f(Rec rec) {
        if (rec == null || rec.duration == -2) {
            return;
        }
        handler.removeCallbacksAndMessages(rec);
        int ms = rec.duration > 0 ? rec.duration : rec.duration == -1 ? 1500 : 2750;
        handler.sendMessageDelayed(Message.obtain(handler, 0, rec), ms);
    }

    /** Pauses the current bar's timeout. */
    public void b(SnackbarManagerCallback callback) {
        synchronized (a) {
            if (d(callback)) {
                handler.removeCallbacksAndMessages(c);
            }
        }
    }

    void timeout(Rec rec) {
        synchronized (a) {
            if (c == rec) {
                rec.callback.b(2);
            }
        }
    }
}

// Stand-in for Glide's log helper: warnOnce logs a warning once per message.
package d2;

import android.util.Log;

import java.util.HashSet;

public final class LogOnce {
    private static final HashSet<String> logged = new HashSet<>();

    public static synchronized void warnOnce(String message, Throwable t) {
        if (logged.add(message)) {
            Log.w("Glide", message, t);
        }
    }
}

// Stand-in for androidx.core's ViewCompat: per-view inset listeners and inset dispatch.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

import j0.c2_2;
import j0.w_2;

public class ViewHelper {
    /** The inset listener installed on each view. */
    public static final WeakHashMap viewRegistry = new WeakHashMap();

    public static void setInsetsListener(View view, w_2 listener) {
        viewRegistry.put(view, listener);
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            c2_2 out = ((w_2) viewRegistry.get(v)).y(v, new c2_2(insets));
            return out == null ? insets : out.toWindowInsets();
        });
    }

    /** Dispatches the insets to the view: its listener, else its own handling and its children. */
    public static InsetsCompat dispatchInsets(View view, InsetsCompat insets) {
        return new c2_2(view.dispatchApplyWindowInsets(insets.toWindowInsets()));
    }
}

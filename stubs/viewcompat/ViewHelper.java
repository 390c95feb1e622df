// Stand-in for androidx.core's ViewCompat: per-view inset listeners and inset dispatch.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

import j0.WindowInsetsCompat;
import j0.OnApplyWindowInsetsListener;

public class ViewHelper {
    /** The inset listener installed on each view. */
    public static final WeakHashMap viewRegistry = new WeakHashMap();

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        viewRegistry.put(view, listener);
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsetsCompat out = ((OnApplyWindowInsetsListener) viewRegistry.get(v)).onApplyWindowInsets(v, new WindowInsetsCompat(insets));
            return out == null ? insets : out.toWindowInsets();
        });
    }

    /** Dispatches the insets to the view: its listener, else its own handling and its children. */
    public static InsetsCompat dispatchInsets(View view, InsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.toWindowInsets()));
    }
}

// Stand-in for appcompat's ToolbarWidgetWrapper: display options applied to the activity's bar.
package androidx.appcompat.widget;

import android.app.ActionBar;

public class o4 {
    final ActionBar bar;
    /** The display options (ActionBar.DISPLAY_* bits). */
    public int b;

    public o4(ActionBar bar) {
        this.bar = bar;
        b = bar != null ? bar.getDisplayOptions() : 0;
    }

    public void a(int options) {
        b = options;
        if (bar != null) {
            bar.setDisplayOptions(options);
        }
    }
}

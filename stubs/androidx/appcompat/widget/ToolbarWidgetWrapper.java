// Stand-in for appcompat's ToolbarWidgetWrapper: display options applied to the activity's bar.
package androidx.appcompat.widget;

import android.app.ActionBar;

public class ToolbarWidgetWrapper {
    final ActionBar bar;
    /** The display options (ActionBar.DISPLAY_* bits). */
    public int displayOptions;

    public ToolbarWidgetWrapper(ActionBar bar) {
        this.bar = bar;
        displayOptions = bar != null ? bar.getDisplayOptions() : 0;
    }

    public void setDisplayOptions(int options) {
        displayOptions = options;
        if (bar != null) {
            bar.setDisplayOptions(options);
        }
    }
}

// Stand-in for the view-compat library's accessibility record helpers.
package ui.accessibility;

import android.view.accessibility.AccessibilityEvent;

public final class EventRecords {
    public static void setMaxScrollX(AccessibilityEvent event, int maxScrollX) {
        event.setMaxScrollX(maxScrollX);
    }

    public static void setMaxScrollY(AccessibilityEvent event, int maxScrollY) {
        event.setMaxScrollY(maxScrollY);
    }
}

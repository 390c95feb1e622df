// Stand-in for androidx.core's AccessibilityNodeInfoCompat: wraps a platform node.
package k0;

import android.view.accessibility.AccessibilityNodeInfo;

public class i_2 {
    public final AccessibilityNodeInfo a;

    public i_2(AccessibilityNodeInfo node) {
        a = node;
    }
}

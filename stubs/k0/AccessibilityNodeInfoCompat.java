// Stand-in for androidx.core's AccessibilityNodeInfoCompat: wraps a platform node.
package k0;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo a;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo node) {
        a = node;
    }
}

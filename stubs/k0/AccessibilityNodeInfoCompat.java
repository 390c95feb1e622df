// Stand-in for androidx.core's AccessibilityNodeInfoCompat: wraps a platform node.
package k0;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo node) {
        info = node;
    }
}

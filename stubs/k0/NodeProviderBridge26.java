// Stand-in for androidx.core's AccessibilityNodeProviderCompat bridge from API 26 (adds focus search).
package k0;

import android.view.accessibility.AccessibilityNodeInfo;

import app.curriculum.AppHelper;

public class NodeProviderBridge26 extends NodeProviderBridge {
    public NodeProviderBridge26(AppHelper compat) {
        super(compat);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat node = compat.findFocus(focus);
        return node == null ? null : node.info;
    }
}

// Stand-in for androidx.core's AccessibilityNodeProviderCompat platform bridge (before API 26).
package k0;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.curriculum.AppHelper;

/**
 * Text search is not bridged here, so the platform default of null answers it, unlike androidx.
 */
public class NodeProviderBridge extends AccessibilityNodeProvider {
    final AppHelper compat;

    public NodeProviderBridge(AppHelper compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat node = compat.createAccessibilityNodeInfo(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }
}

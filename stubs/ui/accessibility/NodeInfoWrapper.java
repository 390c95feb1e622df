// Stand-in for the view-compat library's accessibility node wrapper.
package ui.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;
    /**
     * Defaults to 0 here, while the library's field starts at View.NO_ID.
     */
    public int parentVirtualId;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public final void setClassName(CharSequence className) {
        nodeInfo.setClassName(className);
    }

    public final void addAction(NodeAction action) {
        nodeInfo.addAction(action.action);
    }
}

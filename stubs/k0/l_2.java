// Stand-in for androidx.core's AccessibilityNodeProviderCompat bridge from API 26 (adds focus search).
package k0;

import android.view.accessibility.AccessibilityNodeInfo;

import app.curriculum.AppHelper;

public class l_2 extends k_2 {
    public l_2(AppHelper compat) {
        super(compat);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        i_2 node = compat.findLoader(focus);
        return node == null ? null : node.a;
    }
}

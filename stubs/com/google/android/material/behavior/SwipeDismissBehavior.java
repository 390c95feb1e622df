// Stand-in for material's SwipeDismissBehavior: the accessibility dismiss action of a swipeable view.
package com.google.android.material.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import app.curriculum.AppHelper;
import g4.OnDismissListener;

public class SwipeDismissBehavior {
    /** 0 start to end, 1 end to start, 2 any. */
    public int swipeDirection = 2;
    public OnDismissListener listener;

    public boolean canSwipeDismissView(View view) {
        return true;
    }

    public void attach(View child) {
        // Only the accessibility dismiss action is wired here and no swipe gesture is tracked;
        // material's version dismisses the view on a drag.
        child.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                if (canSwipeDismissView(host)) {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_DISMISS);
                }
            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
                    return new AppHelper(7, SwipeDismissBehavior.this).perform(host);
                }
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }
}

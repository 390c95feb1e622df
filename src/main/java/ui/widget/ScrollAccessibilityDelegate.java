/*
 * Adapts accessibility for two kinds of views, chosen by mode. Mode 0 presents a NestedScrollView
 * to accessibility services as a ScrollView. Its events report scroll position and range, its node
 * info lists the scroll actions that fit the current position, and forward or backward actions
 * move by one page of visible height. Any other mode keeps the default event and action handling,
 * and in node info it drops the parent link of views that DrawerLayout does not include for
 * accessibility.
 */
package ui.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import ui.accessibility.EventRecords;
import ui.accessibility.NodeAction;
import ui.accessibility.NodeInfoWrapper;
import ui.view.AccessibilityDelegateBase;

public final class ScrollAccessibilityDelegate extends AccessibilityDelegateBase
{
    public final int mode;

    public ScrollAccessibilityDelegate(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent accessibilityEvent) {
        switch (this.mode) {
            default: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            }
            case 0: {
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                final NestedScrollView nestedScrollView = (NestedScrollView)view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                int scrollable = 0;
                if (nestedScrollView.getScrollRange() > 0) {
                    scrollable = 1;
                }
                accessibilityEvent.setScrollable(scrollable != 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                EventRecords.setMaxScrollX(accessibilityEvent, nestedScrollView.getScrollX());
                // The vertical maximum is the scroll range; the horizontal maximum is simply the
                // current scrollX.
                EventRecords.setMaxScrollY(accessibilityEvent, nestedScrollView.getScrollRange());
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View view, final NodeInfoWrapper info) {
        // Every mode first lets the original delegate fill the wrapped node info.
        super.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
        switch (this.mode) {
            default: {
                // Unless DrawerLayout.includeChildForAccessibility accepts the view, its parent link is removed.
                if (!DrawerLayout.includeChildForAccessibility(view)) {
                    info.parentVirtualId = -1;
                    info.nodeInfo.setParent((View)null);
                }
                return;
            }
            case 0: {
                final NestedScrollView nestedScrollView = (NestedScrollView)view;
                info.setClassName(ScrollView.class.getName());
                // A disabled view, or one with nothing to scroll, keeps only the class name.
                if (!nestedScrollView.isEnabled()) {
                    return;
                }
                final int scrollRange = nestedScrollView.getScrollRange();
                if (scrollRange <= 0) {
                    return;
                }
                info.nodeInfo.setScrollable(true);
                // Example with a range of 800: at scrollY 0 only forward and down are offered, at
                // 800 only backward and up, and at 300 all four.
                if (nestedScrollView.getScrollY() > 0) {
                    info.addAction(NodeAction.SCROLL_BACKWARD);
                    info.addAction(NodeAction.SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.addAction(NodeAction.SCROLL_FORWARD);
                    info.addAction(NodeAction.SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(final View view, final int action, final Bundle bundle) {
        switch (this.mode) {
            default: {
                return super.performAccessibilityAction(view, action, bundle);
            }
            case 0: {
                // Any action the base delegate handles wins; paging is the fallback.
                if (super.performAccessibilityAction(view, action, bundle)) {
                    return true;
                }
                final NestedScrollView nestedScrollView = (NestedScrollView)view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                int height = nestedScrollView.getHeight();
                final Rect rect = new Rect();
                // With no transform and some part on screen, the page uses the visible height
                // instead of the full height.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                final int scrollTo;
                // 4096 and 8192 are AccessibilityNodeInfo's ACTION_SCROLL_FORWARD and
                // ACTION_SCROLL_BACKWARD. A page is the height minus top and bottom padding, so
                // height 1000 with padding 20 on each side gives 960. From scrollY 500 with range
                // 1200, forward targets min(1460, 1200) = 1200 and backward targets max(-460, 0) =
                // 0.
                if (action == 4096 || action == android.R.id.accessibilityActionScrollDown) {
                    scrollTo = Math.min(nestedScrollView.getScrollY() + (height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop()), nestedScrollView.getScrollRange());
                }
                else if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                    scrollTo = Math.max(nestedScrollView.getScrollY() - (height - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop()), 0);
                }
                else {
                    return false;
                }
                // If the view is already at the target, as at either end, it returns false so the
                // action counts as not performed.
                if (scrollTo == nestedScrollView.getScrollY()) {
                    return false;
                }
                nestedScrollView.smoothScrollTo(scrollTo);
                return true;
            }
        }
    }
}

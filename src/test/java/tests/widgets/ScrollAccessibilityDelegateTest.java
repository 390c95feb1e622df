/*
 * Robolectric tests of scroll accessibility. A NestedScrollView is paged by accessibility actions,
 * and its event and node actions are checked at the top and the bottom. A child with a
 * ScrollAccessibilityDelegate is checked for which parent its node reports as its accessibility
 * importance changes.
 */
package tests.widgets;

import static android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.widget.ScrollAccessibilityDelegate;

@RunWith(RobolectricTestRunner.class)
public class ScrollAccessibilityDelegateTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void show(View view) {
        activity.setContentView(view, new android.view.ViewGroup.LayoutParams(-1, 300));
        // Idling the main looper runs layout, so scroll range and page size are known.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nestedScrollViewPagesByAccessibilityActions() {
        NestedScrollView scroll = new NestedScrollView(activity);
        scroll.setPadding(0, 20, 0, 20);
        scroll.addView(new View(activity), new FrameLayout.LayoutParams(-1, 1000));
        show(scroll); // range 1000 - 260 = 740, a page is 260

        AccessibilityEvent event = AccessibilityEvent.obtain();
        scroll.onInitializeAccessibilityEvent(event);
        // The event reports the platform ScrollView class name, not the NestedScrollView class.
        assertEquals("android.widget.ScrollView", event.getClassName());
        assertTrue(event.isScrollable());
        assertEquals(740, event.getMaxScrollY());

        List<?> top = scroll.createAccessibilityNodeInfo().getActionList();
        assertTrue(top.contains(ACTION_SCROLL_FORWARD) && top.contains(ACTION_SCROLL_DOWN));
        assertFalse(top.contains(ACTION_SCROLL_BACKWARD));

        // 4096 is ACTION_SCROLL_FORWARD; one page moves the scroll from 0 to 260.
        assertTrue(scroll.performAccessibilityAction(4096, null));
        assertEquals(260, scroll.getScrollY());
        assertTrue(scroll.performAccessibilityAction(android.R.id.accessibilityActionScrollDown, null));
        // ScrollDown took it to 520, and this forward would reach 780, so it stops at the 740
        // limit.
        assertTrue(scroll.performAccessibilityAction(4096, null));
        assertEquals(740, scroll.getScrollY());
        // At the limit a further forward action reports failure.
        assertFalse(scroll.performAccessibilityAction(4096, null));

        List<?> bottom = scroll.createAccessibilityNodeInfo().getActionList();
        assertTrue(bottom.contains(ACTION_SCROLL_BACKWARD) && bottom.contains(ACTION_SCROLL_UP));
        assertFalse(bottom.contains(ACTION_SCROLL_FORWARD));
        assertTrue(scroll.performAccessibilityAction(8192, null));
        // 8192 is ACTION_SCROLL_BACKWARD; one page back from 740 gives 480.
        assertEquals(480, scroll.getScrollY());
    }

    @Test
    public void otherModeKeepsParentOnlyForIncludedChildren() {
        FrameLayout parent = new FrameLayout(activity);
        parent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        View child = new View(activity);
        parent.addView(child);
        show(parent);
        // The delegate is set after layout, so the node built below comes from the current view
        // tree.
        child.setAccessibilityDelegate(new ScrollAccessibilityDelegate(1));
        // The parent node id is cast to int so it can be compared with the view id.
        assertEquals(parent.getAccessibilityViewId(), (int) child.createAccessibilityNodeInfo().getParentNodeId());
        child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Once the child is excluded from accessibility, its node no longer names this frame as
        // its parent.
        assertNotEquals(parent.getAccessibilityViewId(), (int) child.createAccessibilityNodeInfo().getParentNodeId());
    }
}

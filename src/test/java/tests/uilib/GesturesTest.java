package tests.uilib;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.bottombar.BottomBar;
import app.ui.DispatchHolder;
import c1.f0_2;
import c1.f1;

// X5: accessibility commands and swipe-dismiss callbacks (DispatchHolder.navigate, MultiHelper.i/b/d, AppHelper.i).
@RunWith(RobolectricTestRunner.class)
public class GesturesTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    BottomBar shownBar(FrameLayout parent, int duration) {
        parent.layout(0, 0, 300, 100);
        BottomBar bar = BottomBar.make(parent, "m", duration);
        bar.show();
        parent.measure(300, 100);
        parent.layout(0, 0, 300, 100);
        return bar;
    }

    @Test
    public void dismissActionSlidesBarOffAndDismissesIt() {
        FrameLayout parent = new FrameLayout(ctx);
        BottomBar bar = shownBar(parent, -2);
        int width = bar.view.getWidth();
        assertTrue(width > 0);
        assertTrue(bar.view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_DISMISS, null));
        assertEquals(width, bar.view.getLeft());
        assertEquals(0f, bar.view.getAlpha(), 0f);
        assertNull(bar.view.getParent());
    }

    // End-to-start on LTR and start-to-end on RTL move the view left; the others right.
    @Test
    public void swipeDirectionFollowsLayoutDirection() {
        int[][] cases = {{0, View.LAYOUT_DIRECTION_LTR, 1}, {0, View.LAYOUT_DIRECTION_RTL, -1},
                {1, View.LAYOUT_DIRECTION_LTR, -1}, {1, View.LAYOUT_DIRECTION_RTL, 1}, {2, View.LAYOUT_DIRECTION_RTL, 1}};
        for (int[] c : cases) {
            View view = new View(ctx);
            view.setLayoutDirection(c[1]);
            view.layout(0, 0, 80, 10);
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            behavior.d = c[0];
            behavior.attach(view);
            assertTrue(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_DISMISS, null));
            assertEquals(80 * c[2], view.getLeft());
        }
        View locked = new View(ctx);
        new SwipeDismissBehavior() {
            @Override
            public boolean s(View v) {
                return false;
            }
        }.attach(locked);
        assertFalse(locked.performAccessibilityAction(AccessibilityNodeInfo.ACTION_DISMISS, null));
        assertEquals(1f, locked.getAlpha(), 0f);
    }

    // Dragging (state 1 or 2) pauses the timeout; idle (0) restarts it.
    @Test
    public void dragStatePausesAndRestoresTimeout() {
        FrameLayout parent = new FrameLayout(ctx);
        BottomBar bar = shownBar(parent, 1000);
        app.network.MultiHelper listener = new app.network.MultiHelper(6, bar);
        listener.d(1);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertSame(parent, bar.view.getParent());
        listener.d(0);
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertSame(parent, bar.view.getParent());
        ShadowLooper.idleMainLooper(2, TimeUnit.MILLISECONDS);
        assertNull(bar.view.getParent());
    }

    @Test
    public void drawerDismissClosesOnlyAnUnlockedOpenDrawer() {
        DrawerLayout layout = new DrawerLayout(ctx, null);
        View drawer = new View(ctx);
        layout.addView(drawer, new FrameLayout.LayoutParams(100, -1, Gravity.START));
        DispatchHolder dismiss = new DispatchHolder(7, layout);
        assertFalse(dismiss.navigate(drawer));
        layout.openDrawer(drawer);
        layout.lockMode = 2;
        assertFalse(dismiss.navigate(drawer));
        assertTrue(DrawerLayout.n(drawer));
        layout.lockMode = 0;
        assertTrue(dismiss.navigate(drawer));
        assertFalse(DrawerLayout.n(drawer));
    }

    @Test
    public void pagerScrollActionsTurnPagesWhileInputEnabled() {
        ViewPager2 pager = new ViewPager2(ctx, null);
        pager.setAdapter(new f0_2() {
            @Override
            public int a() {
                return 3;
            }

            @Override
            public f1 g(RecyclerView parent, int viewType) {
                return new f1(new View(ctx));
            }

            @Override
            public void f(f1 holder, int position) {
            }
        });
        pager.setAccessibilityDelegate(new l1.k_2(pager));
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null));
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
        assertEquals(1, pager.getCurrentItem());
        pager.setUserInputEnabled(false);
        assertTrue(pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, null));
        assertEquals(1, pager.getCurrentItem());
    }
}

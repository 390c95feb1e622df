/*
 * Exercises accessibility actions and swipe-dismiss callbacks under Robolectric, mostly on a
 * BottomBar shown in one shared FrameLayout. shownBar() makes, shows and lays out a bar so that
 * positions can be checked. The tests cover the bar's dismiss action and its action button, and
 * how SwipeDismissBehavior picks a side from the swipe direction and layout direction. They also
 * cover drag states that hold back the bar's timeout, the drawer-closing DispatchHolder, and page
 * turns through l1.PageAccessibilityProvider.
 */
package tests.uilib;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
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
import app.network.MultiHelper;
import app.ui.DispatchHolder;
import c1.Adapter;
import c1.ViewHolder;

import static android.view.accessibility.AccessibilityNodeInfo.*;

// Accessibility commands and swipe-dismiss callbacks (DispatchHolder.navigate, MultiHelper.perform/onDismiss/onDragStateChanged, AppHelper.perform).
@RunWith(RobolectricTestRunner.class)
public class GesturesTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final FrameLayout parent = new FrameLayout(ctx);

    /**
     * The width spec is exactly 300, so sliding off ends at left 300. The raw height 100 carries
     * no mode bits, so it is read as unspecified.
     */
    BottomBar shownBar(int duration) {
        BottomBar bar = BottomBar.make(parent, "m", duration);
        bar.show();
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 100);
        parent.layout(0, 0, 300, 100);
        return bar;
    }

    @Test
    public void dismissActionSlidesBarOffAndDismissesIt() {
        // -2 is used for bars that must not time out during the test.
        BottomBar bar = shownBar(-2);
        // The slide, fade and removal are all checked right after the action returns.
        assertTrue(bar.view.performAccessibilityAction(ACTION_DISMISS, null));
        assertEquals(300, bar.view.getLeft());
        assertEquals(0f, bar.view.getAlpha(), 0f);
        assertNull(bar.view.getParent());
    }

    // The bar's action runs the listener, then dismisses the bar.
    @Test
    public void barActionRunsListenerThenDismisses() {
        // An array is used so the lambda can record the parent it sees at click time.
        Object[] parentAtClick = {null};
        BottomBar bar = shownBar(-2);
        bar.setAction("undo", v -> parentAtClick[0] = bar.view.getParent());
        bar.action.performClick();
        // The listener ran while the bar was still attached, and the bar was detached only
        // afterwards.
        assertSame(parent, parentAtClick[0]);
        assertNull(bar.view.getParent());
    }

    // {direction, layout direction, sign}: end-to-start on LTR and start-to-end on RTL go left.
    @Test
    public void swipeDirectionFollowsLayoutDirection() {
        // Each case is {swipeDirection, layoutDirection, sign}, and the expected left is 80 *
        // sign. For example, {1, 0, -1} means direction 1 on LTR ends at -80, while {2, 1, 1}
        // means direction 2 on RTL ends at +80.
        int[][] cases = {{0, 0, 1}, {0, 1, -1}, {1, 0, -1}, {1, 1, 1}, {2, 1, 1}};
        for (int[] c : cases) {
            View view = new View(ctx);
            view.setLayoutDirection(c[1]);
            view.layout(0, 0, 80, 10);
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            behavior.swipeDirection = c[0];
            behavior.attach(view);
            assertTrue(view.performAccessibilityAction(ACTION_DISMISS, null));
            assertEquals(80 * c[2], view.getLeft());
        }
        View locked = new View(ctx);
        // A behavior that refuses every view makes the action report that it was not handled.
        new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View v) {
                return false;
            }
        }.attach(locked);
        assertFalse(locked.performAccessibilityAction(ACTION_DISMISS, null));
    }

    // Dragging (1, 2) pauses the timeout; idle (0) restarts it.
    @Test
    public void dragStatePausesAndRestoresTimeout() {
        BottomBar bar = shownBar(1000);
        // The listener built from MultiHelper(6, bar) passes drag states to the bar's timeout,
        // here 1000ms.
        MultiHelper listener = new MultiHelper(6, bar);
        listener.onDragStateChanged(1);
        // While dragging, 3000ms pass and the bar stays.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertSame(parent, bar.view.getParent());
        // Going idle starts the full 1000ms again: the bar is still there at 999ms and gone by
        // 1001ms.
        listener.onDragStateChanged(0);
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
        // The action returns false for a closed drawer and for an open drawer whose lockMode is 2.
        // It returns true and closes the drawer only when the drawer is open and lockMode is 0.
        assertFalse(dismiss.navigate(drawer));
        layout.openDrawer(drawer);
        layout.lockMode = 2;
        assertFalse(dismiss.navigate(drawer));
        layout.lockMode = 0;
        assertTrue(dismiss.navigate(drawer));
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
    }

    @Test
    public void pagerScrollActionsTurnPagesWhileInputEnabled() {
        ViewPager2 pager = new ViewPager2(ctx, null);
        // Three empty pages are enough to step forward and back.
        pager.setAdapter(new Adapter() {
            public int getItemCount() {
                return 3;
            }

            public ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
                return new ViewHolder(new View(ctx));
            }

            public void onBindViewHolder(ViewHolder holder, int position) {
            }
        });
        pager.setAccessibilityDelegate(new l1.PageAccessibilityProvider(pager));
        // The page moves 0 to 1 to 2 and back to 1.
        assertTrue(pager.performAccessibilityAction(ACTION_SCROLL_FORWARD, null));
        assertTrue(pager.performAccessibilityAction(ACTION_SCROLL_FORWARD, null));
        assertTrue(pager.performAccessibilityAction(ACTION_SCROLL_BACKWARD, null));
        assertEquals(1, pager.getCurrentItem());
        pager.setUserInputEnabled(false);
        // With user input disabled, the action still reports true but the page stays at 1.
        assertTrue(pager.performAccessibilityAction(ACTION_SCROLL_BACKWARD, null));
        assertEquals(1, pager.getCurrentItem());
    }
}

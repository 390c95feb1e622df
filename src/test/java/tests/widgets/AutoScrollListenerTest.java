/*
 * Robolectric tests for AutoScrollListener on a 300 px tall ListView of 100 identical rows. One
 * test sends real touches through the list with the choreographer paused and moves the looper
 * clock in 16 ms frames. The other tests call the listener's velocity, edge and scroll-check
 * methods directly. setUp lays out the list before it creates the listener, enables it and
 * installs it as the list's touch listener.
 */
package tests.widgets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import ui.widget.AutoScrollListener;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollListenerTest {
    private ListView list;
    private AutoScrollListener l;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "row")));
        // Width -1 is MATCH_PARENT, and the fixed 300 px height puts y 290 near the bottom edge.
        activity.setContentView(list, new android.view.ViewGroup.LayoutParams(-1, 300));
        // One zero-length step runs the pending layout, so rows exist before the listener is
        // attached.
        idle(0);
        l = new AutoScrollListener(list);
        l.enabled = true;
        list.setOnTouchListener(l);
    }

    private void idle(long ms) { // in 16 ms frames
        // Splits the wait into steps of at most 16 ms; idle(40) runs 16, 16 and 8, while idle(0)
        // runs one step of 0 ms.
        for (long t = 0; t <= ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    private void touch(int action) {
        // Every event is at x 100, y 290, 10 px above the list's bottom, with down time and event
        // time both 0.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 290, 0));
    }

    private int offset() {
        // Assumes all rows share one height; for example, first position 3, row height 48 and
        // first child top -10 give 144 + 10 = 154 px scrolled.
        return list.getFirstVisiblePosition() * list.getChildAt(0).getHeight() - list.getChildAt(0).getTop();
    }

    @Test
    public void touchInBottomZoneScrollsThenRampsDown() {
        ShadowChoreographer.setPaused(true); // frames follow the clock
        touch(MotionEvent.ACTION_DOWN);
        idle(AutoScrollListener.TAP_TIMEOUT / 2);
        assertEquals(0, offset()); // a tap does not scroll
        idle(1000);
        int held = offset();
        // After a one-second hold the list has moved more than 100 px.
        assertTrue(held > 100);
        touch(MotionEvent.ACTION_UP);
        idle(250);
        // Scrolling goes on for a while after release rather than stopping at once.
        assertTrue(offset() > held);
        idle(500);
        assertFalse(l.active);
        int stopped = offset();
        idle(500);
        assertEquals(stopped, offset());
        assertTrue(stopped - held < 157); // less than 500 ms at full speed (0.315 px/ms)
    }

    @Test
    public void velocityFollowsZoneDepthWithinLimits() {
        // Zone 200 of 1000; y 50 is 0.75 deep, squared 0.5625, times 0.001 * 1000.
        assertEquals(-0.5625f, l.computeTargetVelocity(1, 50, 1000, 1000), 1e-4f);
        assertEquals(0.5625f, l.computeTargetVelocity(1, 950, 1000, 1000), 1e-4f);
        // y 500 is more than 200 px from both edges, so the target velocity is zero.
        assertEquals(0f, l.computeTargetVelocity(1, 500, 1000, 1000), 0f);
        // 0.0025 is raised to 315 dp/s, 5 is capped at 1575 dp/s (density 1).
        assertEquals(-0.315f, l.computeTargetVelocity(1, 190, 1000, 1000), 1e-4f);
        assertEquals(1.575f, l.computeTargetVelocity(0, 1000, 1000, 5000), 1e-4f);
    }

    @Test
    public void edgeValueByTypeAndConstrain() {
        assertEquals(0.75f, l.getEdgeValue(50, 200), 1e-6f);
        // Before activation, a point above the view gives 0, and a zone of 0 gives 0 as well.
        assertEquals(0f, l.getEdgeValue(-10, 200), 0f);
        assertEquals(0f, l.getEdgeValue(-10, 0), 0f);
        l.active = true;
        // Once active, the same point above the view counts as fully deep in the zone.
        assertEquals(1f, l.getEdgeValue(-10, 200), 0f);
        l.edgeType = 2;
        assertEquals(0f, l.getEdgeValue(50, 200), 0f);
        // With edge type 2, a point inside the zone gives 0, while one 400 px past the edge gives
        // 2, twice the 200 px zone.
        assertEquals(2f, l.getEdgeValue(-400, 200), 0f);
        assertEquals(3f, AutoScrollListener.constrain(5, 10, 3), 0f); // max first
    }

    @Test
    public void canScrollListBySignAndPosition() {
        assertFalse(l.canScrollList()); // velocity 0
        l.state.targetVelocityY = -1;
        // At the top of the list, upward motion is refused.
        assertFalse(l.canScrollList());
        l.state.targetVelocityY = 1;
        assertTrue(l.canScrollList());
        list.setSelection(99);
        // Lets the selection lay out so the last row is visible before the check.
        idle(0);
        assertFalse(l.canScrollList());
        l.state.targetVelocityY = -1;
        assertTrue(l.canScrollList());
        list.setAdapter(new ArrayAdapter<String>(list.getContext(), 0));
        // With an empty adapter neither direction can scroll.
        assertFalse(l.canScrollList());
    }
}

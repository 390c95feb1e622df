/*
 * Drives CategoryActivity under Robolectric to check its four tabs and their pages. It also checks
 * whether a horizontal drag turns the page, which depends on the stored swipe setting. A helper
 * seeds the swipe flag and the chosen class in shared preferences before building the activity,
 * and another feeds the pager a synthetic down, move and up gesture.
 */
package tests.screens;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.*;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import app.books.*;
import app.videos.TabsPagerAdapter;
import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.CategoryActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CategoryActivityTest extends ScreensBase {
    CategoryActivity start(boolean swipe) {
        // commit writes synchronously, so the activity built two lines below reads both values
        // during setup.
        prefs("MyData_Saved").edit().putBoolean("swipe", swipe).commit();
        prefs("Books_of_Iraq").edit().putString("class", "الاول الابتدائي").commit();
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // Runs the tasks already due on the main looper, so tabs and pages are attached before the
        // test looks at them.
        idle(0);
        return a;
    }

    static void drag(ViewPager2 pager, float dx) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All three events share the down time t and come 10 ms apart. Only the first is at x
            // 300; the move and the up land at 300 + dx, so dx alone sets the drag distance.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], i == 0 ? 300 : 300 + dx, 100, 0));
        }
    }

    @Test
    public void fourTitledTabsOverTheFourPages() {
        CategoryActivity a = start(true);
        assertFalse(a.getActionBar().isShowing());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        ViewPager2 pager = a.findViewById(R.id.viewPager2);
        Class<?>[] pages = {BooksFragment.class, MalazemFragment.class, VideosFragment.class, FavoritesFragment.class};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(TabsPagerAdapter.TITLES[i], tabs.getTabAt(i).view.getText().toString());
            assertSame(pages[i], ((FragmentStateAdapter) pager.getAdapter()).createFragment(i).getClass());
        }
        // The test expects pager.l.S to be four times the device's scaled touch slop, and the
        // swipe test measures its drags against this value.
        assertEquals(4 * ViewConfiguration.get(a).getScaledTouchSlop(), pager.l.S);
        assertEquals(0, tabs.getSelectedTabPosition());
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown(pager.l.getChildAt(1)));
        assertFalse(shown(pager.l.getChildAt(0)));
        // Selecting the second tab also stores that tab's category name in a static field of
        // FavoritesFragment.
        assertEquals("الملازم", FavoritesFragment.currentCategory);
    }

    @Test
    public void swipeFollowsTheSetting() {
        ViewPager2 pager = start(true).findViewById(R.id.viewPager2);
        // A leftward drag of pager.l.S + 50 pixels moves to page 1, and the same distance
        // rightward returns to page 0. A drag of half of pager.l.S leaves the page unchanged.
        drag(pager, -pager.l.S - 50);
        assertEquals(1, pager.getCurrentItem());
        drag(pager, pager.l.S + 50);
        assertEquals(0, pager.getCurrentItem());
        drag(pager, -pager.l.S / 2f);
        assertEquals(0, pager.getCurrentItem());

        // With swipe stored as false, the same long drag does not turn the page.
        pager = start(false).findViewById(R.id.viewPager2);
        drag(pager, -pager.l.S - 50);
        assertEquals(0, pager.getCurrentItem());
    }
}

package tests.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager2.adapter.d_2;
import androidx.viewpager2.widget.ViewPager2;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.CategoryActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.books.BooksFragment;
import app.books.FavoritesFragment;
import app.books.MalazemFragment;
import app.books.VideosFragment;
import app.videos.TabsPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest extends ScreensBase {
    CategoryActivity start(boolean swipe) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyData_Saved", 0).edit().putBoolean("swipe", swipe).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("Books_of_Iraq", 0).edit().putString("class", "الاول الابتدائي").commit();
        CategoryActivity a = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void drag(ViewPager2 pager, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] xs = {fromX, toX, toX};
        for (int i = 0; i < 3; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], 100, 0));
        }
    }

    @Test
    public void c1_fourTitledTabsOverTheFourPages() {
        CategoryActivity a = start(true);
        assertFalse(a.getActionBar().isShowing());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        ViewPager2 pager = a.findViewById(R.id.viewPager2);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(TabsPagerAdapter.TITLES[i], tabs.getTabAt(i).getText().toString());
        }
        Class<?>[] pages = {BooksFragment.class, MalazemFragment.class, VideosFragment.class, FavoritesFragment.class};
        for (int i = 0; i < 4; i++) {
            assertSame(pages[i], ((d_2) pager.getAdapter()).fragments.get(i).getClass());
        }
        assertEquals(4 * ViewConfiguration.get(a).getScaledTouchSlop(), pager.l.S);
        assertEquals(0, tabs.getSelectedTabPosition());
        tabs.getTabAt(1).view.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shown(pager.l.getChildAt(1)));
        assertFalse(shown(pager.l.getChildAt(0)));
        assertEquals("الملازم", FavoritesFragment.currentCategory);
    }

    @Test
    public void c1_swipeFollowsTheSetting() {
        ViewPager2 pager = start(true).findViewById(R.id.viewPager2);
        float far = pager.l.S + 50;
        drag(pager, 300, 300 - far);
        assertEquals(1, pager.getCurrentItem());
        drag(pager, 300, 300 + far);
        assertEquals(0, pager.getCurrentItem());
        drag(pager, 300, 300 - pager.l.S / 2f);
        assertEquals(0, pager.getCurrentItem());

        pager = start(false).findViewById(R.id.viewPager2);
        drag(pager, 300, 300 - far);
        assertEquals(0, pager.getCurrentItem());
    }
}

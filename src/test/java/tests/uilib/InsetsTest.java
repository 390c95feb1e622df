/*
 * Feeds synthetic system insets to several views and checks what each one consumes, stores, pads
 * or draws. insets() builds the WindowInsets through the builder exposed by MultiHelper(7). The
 * views are NavigationView, CoordinatorLayout, CollapsingToolbarLayout, AppBarLayout and the
 * BottomBar's view. Whether each view draws is read through willNotDraw(), which changes with the
 * top inset and with a set foreground.
 */
package tests.uilib;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bottombar.BottomBar;
import app.network.MultiHelper;
import graphics.InsetValues;
import j0.InsetsBuilderImpl30;
import j0.InsetsBuilderImpl;
import viewcompat.InsetsCompat;

// Insets through the views' listeners (DispatchHolder kinds 3, 20, 23, default; MultiHelper.onApplyWindowInsets, MultiHelper(7)).
@RunWith(RobolectricTestRunner.class)
public class InsetsTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    static WindowInsets insets(int l, int t, int r, int b) {
        // The assertion confirms that the API-30 builder is the one in use before the insets are
        // built from left, top, right and bottom values.
        Object builder = new MultiHelper(7).target;
        assertTrue(builder instanceof InsetsBuilderImpl30);
        return ((InsetsBuilderImpl) builder).setSystemInsets(new InsetValues(l, t, r, b)).build().toWindowInsets();
    }

    @Test
    public void navigationViewPadsItsMenuAndConsumes() {
        NavigationView nav = new NavigationView(ctx);
        // The navigation view consumes the insets, keeps them as insetsRect and pads its menu
        // content with the top and bottom values. It has no foreground, so it does not draw.
        assertTrue(nav.dispatchApplyWindowInsets(insets(0, 63, 0, 20)).isConsumed());
        assertEquals(new Rect(0, 63, 0, 20), nav.insetsRect);
        View content = nav.presenter.contentView;
        assertEquals(63, content.getPaddingTop());
        assertEquals(20, content.getPaddingBottom());
        assertTrue(nav.willNotDraw());
        // With a header the top inset goes to the header, not the padding.
        int[] headerTop = {-1};
        View header = new View(ctx);
        header.setOnApplyWindowInsetsListener((v, w) -> {
            headerTop[0] = w.getSystemWindowInsetTop();
            return w;
        });
        nav.presenter.headerContainer.addView(header);
        // Setting a foreground makes the view draw after the next dispatch. The new bottom inset
        // is 0, so the bottom padding also drops to 0.
        nav.foreground = new ColorDrawable(0xff000000);
        nav.dispatchApplyWindowInsets(insets(0, 50, 0, 0));
        assertEquals(0, content.getPaddingTop());
        assertEquals(0, content.getPaddingBottom());
        assertEquals(50, headerTop[0]);
        assertFalse(nav.willNotDraw());
    }

    @Test
    public void coordinatorKeepsChangedInsetsAndPassesThem() {
        CoordinatorLayout layout = new CoordinatorLayout(ctx);
        // The coordinator passes the insets on unconsumed. A top inset of 40 turns on its status
        // bar background and drawing.
        assertFalse(layout.dispatchApplyWindowInsets(insets(0, 40, 0, 10)).isConsumed());
        assertTrue(layout.drawStatusBarBackground);
        assertFalse(layout.willNotDraw());
        InsetsCompat kept = layout.lastInsets;
        layout.dispatchApplyWindowInsets(insets(0, 40, 0, 10));
        // Identical insets keep the stored object. A top inset of 0 turns the background and
        // drawing off again.
        assertSame(kept, layout.lastInsets);
        layout.dispatchApplyWindowInsets(insets(0, 0, 0, 10));
        assertFalse(layout.drawStatusBarBackground);
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void toolbarAndAppBarKeepInsetsOnlyWhenFitting() {
        CollapsingToolbarLayout toolbar = new CollapsingToolbarLayout(ctx);
        // The toolbar consumes the insets even when it does not fit system windows, but stores
        // them only once it does.
        assertTrue(toolbar.dispatchApplyWindowInsets(insets(0, 30, 0, 0)).isConsumed());
        assertNull(toolbar.lastInsets);
        toolbar.setFitsSystemWindows(true);
        toolbar.dispatchApplyWindowInsets(insets(0, 30, 0, 0));
        assertEquals(30, toolbar.lastInsets.getTopInset());

        AppBarLayout bar = new AppBarLayout(ctx);
        bar.statusBarForeground = new ColorDrawable(0xff0000ff);
        // The app bar never consumes them and stores nothing until it fits system windows. Its
        // status bar foreground then draws while the top inset is 24, and stops once the top inset
        // is 0.
        assertFalse(bar.dispatchApplyWindowInsets(insets(0, 24, 0, 0)).isConsumed());
        assertNull(bar.lastInsets);
        bar.setFitsSystemWindows(true);
        bar.dispatchApplyWindowInsets(insets(0, 24, 0, 0));
        assertEquals(24, bar.getTopInset());
        assertFalse(bar.willNotDraw());
        bar.dispatchApplyWindowInsets(insets(0, 0, 0, 8));
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void bottomBarAddsInsetsToItsMargins() {
        BottomBar bar = BottomBar.make(new FrameLayout(ctx), "m", -2);
        ((ViewGroup.MarginLayoutParams) bar.view.getLayoutParams()).bottomMargin = 4;
        bar.show();
        bar.view.dispatchApplyWindowInsets(insets(5, 0, 7, 30));
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) bar.view.getLayoutParams();
        assertEquals(5, lp.leftMargin);
        assertEquals(7, lp.rightMargin);
        assertEquals(34, lp.bottomMargin);
        // Dismisses the bar at the end of the test.
        bar.dispatchDismiss(0);
    }
}

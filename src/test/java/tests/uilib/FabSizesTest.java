/*
 * Checks the shrink and extend motions of an ExtendedFloatingActionButton built with 48px start
 * padding and 32px end padding. Shrinking turns the button into a square whose side is twice the
 * end padding plus the icon's width; extending restores wrap_content and the start padding.
 * MultiHelper(16, fab) then reports the width of the extended button.
 */
package tests.uilib;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.BribeRio.curriculaofiraq.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.MultiHelper;

// Extended FAB shrink/extend sizes (DispatchHolder collapsed sizes, MultiHelper getWidth/getHeight/getPaddingStart/getPaddingEnd/getLayoutParams).
@RunWith(RobolectricTestRunner.class)
public class FabSizesTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void fabShrinksToSquareAndExtendsBack() {
        ExtendedFloatingActionButton fab = new ExtendedFloatingActionButton(ctx, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.paddingStart, "48px").addAttribute(android.R.attr.paddingEnd, "32px").build());
        new FrameLayout(ctx).addView(fab, new FrameLayout.LayoutParams(-2, -2));
        fab.setIcon(ctx.getDrawable(R.drawable.ic_more));
        int icon = fab.getCompoundDrawablesRelative()[0].getIntrinsicWidth();
        // For example, a 24px icon gives 32 * 2 + 24 = 88.
        int size = 32 * 2 + icon;
        assertEquals(size, fab.getCollapsedSize());

        // Shrinking sets both layout sizes to the square side and both paddings to 32.
        fab.performMotion(fab.shrinkStrategy);
        ViewGroup.LayoutParams lp = fab.getLayoutParams();
        assertEquals(size, lp.width);
        assertEquals(size, lp.height);
        assertEquals(32, fab.getPaddingStart());
        assertEquals(32, fab.getPaddingEnd());
        assertEquals(size, fab.getCollapsedSize());

        fab.performMotion(fab.extendStrategy);
        // -2 is WRAP_CONTENT.
        assertEquals(-2, lp.width);
        assertEquals(-2, lp.height);
        assertEquals(48, fab.getPaddingStart());
        assertEquals(32, fab.getPaddingEnd());
        // Measuring with spec 0, which means unspecified, gives the natural size that the helper's
        // figures are compared with.
        fab.measure(0, 0);
        MultiHelper extended = new MultiHelper(16, fab);
        // The expected width is the measured width - 64 + 80, that is, 16 more than measured. The
        // height is reported as measured.
        assertEquals(fab.getMeasuredWidth() - 64 + 80, extended.getWidth());
        assertEquals(fab.getMeasuredHeight(), extended.getHeight());
    }
}

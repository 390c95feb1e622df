// Stand-in for androidx's CoordinatorLayout: a FrameLayout that keeps its last window insets.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.DispatchHolder;
import coordinator.ChildLayoutParams;
import viewcompat.InsetsCompat;
import viewcompat.ViewHelper;

public class CoordinatorLayout extends FrameLayout {
    /** The last insets applied. */
    public InsetsCompat lastInsets;
    /** Whether they have a top (status bar) inset. */
    public boolean drawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.setInsetsListener(this, new DispatchHolder(3, this));
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ChildLayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new ChildLayoutParams(lp);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        // Defaults to match_parent both ways; the library's CoordinatorLayout defaults to
        // wrap_content.
        return new ChildLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ChildLayoutParams;
    }
}

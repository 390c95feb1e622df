// Stand-in for androidx's DrawerLayout: side-gravity children are drawers, shown only when open.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    /** Drawer listeners, created by whoever adds the first one. */
    public List<DrawerListener> mListeners;
    public int lockMode;

    public interface DrawerListener {
        void onDrawerOpened(View drawer);

        void onDrawerClosed(View drawer);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isDrawer(View child) {
        int g = ((LayoutParams) child.getLayoutParams()).gravity;
        return g != LayoutParams.UNSPECIFIED_GRAVITY && (g & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    /** The drawer on the given side (e.g. Gravity.START), or null. */
    public View findDrawerWithGravity(int gravity) {
        int dir = getLayoutDirection();
        int side = Gravity.getAbsoluteGravity(gravity, dir) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && (Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, dir)
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer is open. */
    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    /** Whether the view takes part in accessibility (not "no" and not "no, hide descendants"). */
    public static boolean includeChildForAccessibility(View view) {
        int mode = view.getImportantForAccessibility();
        return mode != IMPORTANT_FOR_ACCESSIBILITY_NO && mode != IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
    }

    /** Lock mode of the drawer: 0 unlocked, 1 locked closed, 2 locked open. */
    public int getDrawerLockMode(View drawer) {
        return lockMode;
    }

    public void openDrawer(View drawer) {
        setOpen(drawer, true);
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer) {
        setOpen(drawer, false);
    }

    /** Closes all drawers. */
    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawer(getChildAt(i))) {
                setOpen(getChildAt(i), false);
            }
        }
    }

    private void setOpen(View drawer, boolean open) {
        if (isDrawerOpen(drawer) == open) {
            return;
        }
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        if (mListeners != null) {
            for (DrawerListener l : mListeners) {
                if (open) {
                    l.onDrawerOpened(drawer);
                } else {
                    l.onDrawerClosed(drawer);
                }
            }
        }
    }
}

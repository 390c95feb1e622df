// Stand-in for androidx's ViewPager2: shows one page of its RecyclerView l; a long enough drag turns it.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import c1.Adapter;

public class ViewPager2 extends FrameLayout {
    // CategoryActivity reads it by this name through reflection.
    public final RecyclerView l;
    public final Callbacks pageChangeCallbacks = new Callbacks();
    /** User input (swipes) enabled. */
    public boolean userInputEnabled = true;
    public Adapter adapter;
    public int current;
    private float downX, downY;

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    public static class Callbacks {
        public final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        l = new RecyclerView(context);
        l.setOrientation(LinearLayout.HORIZONTAL);
        addView(l, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        current = 0;
        l.setAdapter(adapter);
        // As in ViewPager2, the first page comes up once the activity resumes.
        if (adapter instanceof FragmentStateAdapter) {
            ((FragmentStateAdapter) adapter).activity.pagers.add(this);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Out-of-range items are clamped. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        // With no adapter the library returns at once; here the adapter's count is read without a
        // null check.
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current) {
            return;
        }
        // A smooth scroll jumps to within 3 pages of the target, then passes the pages between,
        // which come up (are made and started) on the way.
        if (smoothScroll && adapter instanceof FragmentStateAdapter) {
            int step = item > current ? 1 : -1;
            for (int i = Math.abs(item - current) > 3 ? item - 3 * step : current + step; i != item; i += step) {
                ((FragmentStateAdapter) adapter).fragments.get(i);
            }
        }
        current = item;
        for (OnPageChangeCallback callback : new ArrayList<>(pageChangeCallbacks.callbacks)) {
            callback.onPageSelected(item);
        }
        showPage();
    }

    /** Shows the current page only; its fragment comes up (onResume). */
    public void showPage() {
        for (int i = 0; i < l.getChildCount(); i++) {
            // Pages other than the current one are GONE here; in the library they stay laid out
            // side by side and are scrolled into view.
            l.getChildAt(i).setVisibility(i == current ? VISIBLE : GONE);
        }
        if (adapter instanceof FragmentStateAdapter) {
            Fragment fragment = ((FragmentStateAdapter) adapter).fragments.get(current);
            if (fragment != null) {
                fragment.onResume();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        return userInputEnabled && ev.getActionMasked() == MotionEvent.ACTION_MOVE && isDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!userInputEnabled) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && isDrag(ev)) {
            // Any drag past the touch slop turns one page here; the library settles by how far the
            // page is dragged and how fast it is flung.
            boolean forward = ev.getX() < downX != (getLayoutDirection() == LAYOUT_DIRECTION_RTL);
            setCurrentItem(current + (forward ? 1 : -1), true);
        }
        return true;
    }

    private boolean isDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        return dx > l.S && dx > Math.abs(ev.getY() - downY);
    }
}

// Stand-in for androidx.fragment's FragmentActivity: a platform Activity that passes its start on to
// the pages its pagers hold and its resume on to the page each one shows, as the fragment manager does.
package androidx.fragment.app;

import android.util.SparseArray;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends android.app.Activity {
    // The pagers whose adapter (a FragmentStateAdapter) makes its pages for this activity.
    public final List<ViewPager2> pagers = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();
        for (ViewPager2 pager : pagers) {
            SparseArray<Fragment> pages = ((FragmentStateAdapter) pager.adapter).fragments;
            for (int i = 0; i < pages.size(); i++) {
                pages.valueAt(i).onStart();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ViewPager2 pager : pagers) {
            pager.showPage();
        }
    }
}

package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.CategoryActivity;
import com.google.android.material.tabs.TabLayout;

// Refreshes the page of the selected tab.
public final class TabLayoutRefresher implements TabLayout.OnTabSelectedListener {
    public final CategoryActivity activity;

    public TabLayoutRefresher(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ViewPager2 pager = activity.findViewById(R.id.viewPager2);
        Fragment page = ((FragmentStateAdapter) pager.getAdapter()).fragments.get(tab.position);
        if (page != null) {
            page.onResume();
        }
    }
}

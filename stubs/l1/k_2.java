// Stand-in for ViewPager2's page-aware accessibility provider: scroll actions turn the page.
package l1;

import androidx.viewpager2.widget.ViewPager2;

public class k_2 extends pager.PagerAccessibility {
    public k_2(ViewPager2 viewPager) {
        super(viewPager);
    }
}

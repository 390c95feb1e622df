// Stand-in for ViewPager2's page-aware accessibility provider: scroll actions turn the page.
package l1;

import androidx.viewpager2.widget.ViewPager2;

public class PageAccessibilityProvider extends pager.PagerAccessibility {
    public PageAccessibilityProvider(ViewPager2 viewPager) {
        super(viewPager);
    }
}

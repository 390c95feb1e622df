// Stand-in for ViewPager2's page-aware accessibility provider under its readable name (made as l1.PageAccessibilityProvider).
package pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager2.widget.ViewPager2;

import app.network.MultiHelper;
import app.ui.DispatchHolder;

public abstract class PagerAccessibility extends View.AccessibilityDelegate {
    public final ViewPager2 viewPager;

    public PagerAccessibility(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            return new MultiHelper(9, this).perform(host);
        }
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            return new DispatchHolder(8, this).navigate(host);
        }
        return super.performAccessibilityAction(host, action, args);
    }
}

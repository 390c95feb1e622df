// Stand-in for ViewPager2's OnPageChangeCallback methods that the dispatch holder implements.
package pages;

public interface PageListener {
    void onPageChanged(int position);

    void onStateChanged(int state);
}

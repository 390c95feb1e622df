// Stand-in for material's TabLayoutMediator.PagerAdapterObserver: a change in the pages rebuilds the tabs.
package observers;

import android.database.DataSetObserver;

import tabs.TabPagerMediator;

public class PagerDataObserver extends DataSetObserver {
    public final int kind;
    public final TabPagerMediator mediator;

    public PagerDataObserver(int kind, TabPagerMediator mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.populateTabs();
    }
}

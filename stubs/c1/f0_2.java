// Stand-in for androidx.recyclerview's RecyclerView.Adapter: row count, row create/bind, change notice.
package c1;

import android.database.DataSetObservable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 {
    // Observers of data changes (the RecyclerView showing this adapter, the tab mediator).
    public final DataSetObservable a = new DataSetObservable();

    public abstract int a();

    public abstract f1 g(RecyclerView parent, int viewType);

    public abstract void f(f1 holder, int position);

    public final void notifyDataSetChanged() {
        a.notifyChanged();
    }
}

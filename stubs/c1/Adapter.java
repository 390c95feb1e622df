// Stand-in for androidx.recyclerview's RecyclerView.Adapter: row count, row create/bind, change notice.
package c1;

import android.database.DataSetObservable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Adapter {
    // Observers of data changes (the RecyclerView showing this adapter, the tab mediator).
    public final DataSetObservable a = new DataSetObservable();

    public abstract int a();

    public abstract ViewHolder g(RecyclerView parent, int viewType);

    public abstract void f(ViewHolder holder, int position);

    public final void notifyDataSetChanged() {
        a.notifyChanged();
    }
}

// Stand-in for androidx.recyclerview's RecyclerView.Adapter: row count, row create/bind, change notice.
package c1;

import android.database.DataSetObservable;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Adapter {
    // Observers of data changes (the RecyclerView showing this adapter, the tab mediator).
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getItemCount();

    public abstract ViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }
}

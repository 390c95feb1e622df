// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder: the row view.
package c1;

import android.view.View;

public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}

// Stand-in for androidx.recyclerview's RecyclerView.ViewHolder: the row view.
package c1;

import android.view.View;

public class f1 {
    public final View a;

    public f1(View itemView) {
        this.a = itemView;
    }
}

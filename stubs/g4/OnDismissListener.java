// Stand-in for material's SwipeDismissBehavior.OnDismissListener: dismissed, drag state changed.
package g4;

import android.view.View;

public interface OnDismissListener {
    void b(View view);

    void d(int state);
}

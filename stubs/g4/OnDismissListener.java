// Stand-in for material's SwipeDismissBehavior.OnDismissListener: onDismiss and onDragStateChanged.
package g4;

import android.view.View;

public interface OnDismissListener {
    void onDismiss(View view);

    void onDragStateChanged(int state);
}

// Stand-in for the bottom bar's window-inset margins (BaseTransientBottomBar): insets added to the view's margins.
package sheet;

import android.view.View;
import android.view.ViewGroup;

public class InsetsHolder {
    public int bottomInset, leftInset, rightInset;
    public final View view;
    int baseLeft = -1, baseRight, baseBottom;

    public InsetsHolder(View view) {
        this.view = view;
    }

    /** Applies the insets on top of the view's own margins. */
    public void update() {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (baseLeft < 0) {
            baseLeft = lp.leftMargin;
            baseRight = lp.rightMargin;
            baseBottom = lp.bottomMargin;
        }
        lp.leftMargin = baseLeft + leftInset;
        lp.rightMargin = baseRight + rightInset;
        lp.bottomMargin = baseBottom + bottomInset;
        view.requestLayout();
    }
}

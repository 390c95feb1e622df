// Stand-in for appcompat's ActionMenuPresenter: the overflow popup of a menu and its presenter callback.
package androidx.appcompat.widget;

import android.view.View;

import j.a0_2;
import j.b0_2;
import j.o_2;

public class ActionMenuPresenter {
    public final View anchor;
    public b0_2 g;
    public o_2 e;
    public int A;
    a0_2 overflow;

    public ActionMenuPresenter(View anchor) {
        this.anchor = anchor;
    }

    /** Whether the overflow popup is showing. */
    public boolean l() {
        return overflow != null && e.shown() == overflow;
    }

    /** Shows the overflow popup; false when there is no menu or it already shows. */
    public boolean o() {
        if (e == null || l()) {
            return false;
        }
        overflow = new a0_2(anchor.getContext(), e, anchor);
        overflow.e();
        return true;
    }
}

// Stand-in for appcompat's ActionMenuPresenter: the overflow popup of a menu and its presenter callback.
package androidx.appcompat.widget;

import android.view.View;

import j.MenuPopupHelper;
import j.MenuPresenterCallback;
import j.MenuBuilder;

public class ActionMenuPresenter {
    public final View anchor;
    public MenuPresenterCallback g;
    public MenuBuilder e;
    public int A;
    MenuPopupHelper overflow;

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
        overflow = new MenuPopupHelper(anchor.getContext(), e, anchor);
        overflow.show();
        return true;
    }
}

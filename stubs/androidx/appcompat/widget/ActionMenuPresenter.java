// Stand-in for appcompat's ActionMenuPresenter: the overflow popup of a menu and its presenter callback.
package androidx.appcompat.widget;

import android.view.View;

import j.MenuPopupHelper;
import j.MenuPresenterCallback;
import j.MenuBuilder;

public class ActionMenuPresenter {
    public final View anchor;
    public MenuPresenterCallback callback;
    public MenuBuilder menu;
    public int openSubMenuId;
    MenuPopupHelper overflow;

    public ActionMenuPresenter(View anchor) {
        this.anchor = anchor;
    }

    /** Whether the overflow popup is showing. */
    public boolean isOverflowMenuShowing() {
        return overflow != null && menu.shown() == overflow;
    }

    /** Shows the overflow popup; false when there is no menu or it already shows. */
    public boolean showOverflowMenu() {
        if (menu == null || isOverflowMenuShowing()) {
            return false;
        }
        overflow = new MenuPopupHelper(anchor.getContext(), menu, anchor);
        overflow.show();
        return true;
    }
}

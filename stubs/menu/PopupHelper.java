// Stand-in for appcompat's MenuPopupHelper under its readable names (j.MenuPopupHelper).
package menu;

import android.content.Context;
import android.view.View;

import j.MenuPopupHelper;

public class PopupHelper extends MenuPopupHelper {
    public PopupHelper(Context context, MenuModel menu, View anchor) {
        super(context, menu, anchor);
    }

    public void setShowIcons(boolean show) {
        setForceShowIcon(show);
    }
}

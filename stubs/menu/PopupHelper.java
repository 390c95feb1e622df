// Stand-in for appcompat's MenuPopupHelper under its readable names (j.a0_2).
package menu;

import android.content.Context;
import android.view.View;

import j.a0_2;

public class PopupHelper extends a0_2 {
    public PopupHelper(Context context, MenuModel menu, View anchor) {
        super(context, menu, anchor);
    }

    public void setShowIcons(boolean show) {
        d(show);
    }

    public void show() {
        e();
    }
}

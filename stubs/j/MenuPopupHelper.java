// Stand-in for appcompat's MenuPopupHelper: shows a menu in a platform PopupMenu at an anchor.
package j;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class MenuPopupHelper {
    final MenuBuilder menu;
    public final PopupMenu popup;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchor) {
        this.menu = menu;
        popup = new PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(item -> menu.performIdentifierAction(item.getItemId(), 0));
        popup.setOnDismissListener(p -> {
            if (menu.shown == this) {
                menu.shown = null;
            }
        });
    }

    /** Force-show the item icons. */
    public void setForceShowIcon(boolean showIcons) {
        if (Build.VERSION.SDK_INT >= 29) {
            popup.setForceShowIcon(showIcons);
        }
    }

    /** Copies the menu's items (as they are now) into the popup. */
    void fill() {
        Menu out = popup.getMenu();
        out.clear();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem s = menu.getItem(i);
            out.add(s.getGroupId(), s.getItemId(), s.getOrder(), s.getTitle())
                    .setIcon(s.getIcon()).setVisible(s.isVisible()).setEnabled(s.isEnabled());
        }
    }

    public void show() {
        fill();
        menu.shown = this;
        popup.show();
    }
}

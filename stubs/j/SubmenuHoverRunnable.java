// Stand-in for appcompat's submenu hover runnable: closes the next menu, then opens the item's submenu (performs it) when it is enabled and has one.
package j;

import android.view.MenuItem;

public class SubmenuHoverRunnable implements Runnable {
    final CascadingMenuInfo next;
    final MenuItemImpl item;
    final MenuBuilder menu;

    public SubmenuHoverRunnable(Object owner, CascadingMenuInfo next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        MenuItem hovered = menu.findItem(item.id);
        if (hovered != null && hovered.isEnabled() && hovered.hasSubMenu()) {
            menu.performItem(hovered);
        }
    }
}

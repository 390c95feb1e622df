// Stand-in for appcompat's submenu hover runnable: closes the next menu, then opens the item's submenu (performs it) when it is enabled and has one.
package j;

import android.view.MenuItem;

public class g_2 implements Runnable {
    final h_2 next;
    final q_2 item;
    final o_2 menu;

    public g_2(Object owner, h_2 next, q_2 item, o_2 menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c(false);
        }
        MenuItem hovered = menu.findItem(item.a);
        if (hovered != null && hovered.isEnabled() && hovered.hasSubMenu()) {
            menu.performItem(hovered);
        }
    }
}

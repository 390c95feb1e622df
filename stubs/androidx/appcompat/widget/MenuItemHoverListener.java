// Stand-in for appcompat's MenuItemHoverListener: hover enter / exit on a popup menu's items.
package androidx.appcompat.widget;

import android.view.MenuItem;

import j.o_2;

public interface MenuItemHoverListener {
    void c(o_2 menu, j.q_2 item);

    void j(o_2 menu, MenuItem item);
}

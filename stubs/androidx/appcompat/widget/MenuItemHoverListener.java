// Stand-in for appcompat's MenuItemHoverListener: hover enter / exit on a popup menu's items.
package androidx.appcompat.widget;

import android.view.MenuItem;

import j.MenuBuilder;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuBuilder menu, j.MenuItemImpl item);

    void onItemHoverExit(MenuBuilder menu, MenuItem item);
}

// Stand-in for appcompat's MenuBuilder.Callback under its readable names; bridges j.m_2.
package menu;

import android.view.MenuItem;

import j.m_2;
import j.o_2;

public interface MenuCallback extends m_2 {
    boolean onMenuItemClick(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu);

    @Override
    default boolean h(o_2 menu, MenuItem item) {
        return onMenuItemClick(menu instanceof MenuModel ? (MenuModel) menu : null, item);
    }

    @Override
    default void e(o_2 menu) {
        onMenuChanged(menu instanceof MenuModel ? (MenuModel) menu : null);
    }
}

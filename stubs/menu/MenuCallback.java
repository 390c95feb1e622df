// Stand-in for appcompat's MenuBuilder.Callback under its readable names; bridges j.MenuBuilderCallback.
package menu;

import android.view.MenuItem;

import j.MenuBuilderCallback;
import j.MenuBuilder;

public interface MenuCallback extends MenuBuilderCallback {
    boolean onMenuItemClick(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // A menu that is not a MenuModel arrives as null.
        return onMenuItemClick(menu instanceof MenuModel ? (MenuModel) menu : null, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        onMenuChanged(menu instanceof MenuModel ? (MenuModel) menu : null);
    }
}

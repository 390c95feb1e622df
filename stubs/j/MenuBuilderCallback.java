// Stand-in for appcompat's MenuBuilder.Callback: item clicks and mode changes of a menu.
package j;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    void onMenuModeChange(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}

// Stand-in for appcompat's MenuBuilder: a Menu (items kept in a platform menu) with its callback.
package j;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Items sit in a platform PopupMenu's Menu instead of appcompat's own item list, and changes
 * refill the single popup in shown rather than notifying presenters.
 */
public class MenuBuilder implements Menu {
    final Menu items;
    public MenuBuilderCallback callback;
    MenuPopupHelper shown;
    protected boolean suspended, changedWhileSuspended;

    public MenuBuilder(Context context) {
        items = new PopupMenu(context, new View(context)).getMenu();
    }

    /** The popup showing this menu, or null. */
    public MenuPopupHelper shown() {
        return shown;
    }

    /** The root menu (a submenu answers its parent's root). */
    public MenuBuilder getRootMenu() {
        return this;
    }

    /** Closes the popup showing this menu, if any. */
    public void close(boolean allMenusAreClosing) {
        MenuPopupHelper popup = shown;
        if (popup != null) {
            shown = null;
            popup.popup.dismiss();
        }
    }

    public boolean performItem(MenuItem item) {
        MenuBuilderCallback cb = callback;
        return item.isEnabled() && cb != null && cb.onMenuItemSelected(this, item);
    }

    /** Items changed: the showing popup is rebuilt, unless updates are suspended. */
    protected void changed() {
        if (suspended) {
            changedWhileSuspended = true;
        } else if (shown != null) {
            shown.fill();
        }
    }

    MenuItem added(MenuItem item) {
        changed();
        return item;
    }

    @Override public MenuItem add(CharSequence title) { return added(items.add(title)); }
    @Override public MenuItem add(int titleRes) { return added(items.add(titleRes)); }
    @Override public MenuItem add(int g, int id, int order, CharSequence title) { return added(items.add(g, id, order, title)); }
    @Override public MenuItem add(int g, int id, int order, int titleRes) { return added(items.add(g, id, order, titleRes)); }
    /**
     * Submenus come back as the platform's SubMenu, whereas appcompat returns a SubMenuBuilder.
     */
    @Override public SubMenu addSubMenu(CharSequence title) { changed(); return items.addSubMenu(title); }
    @Override public SubMenu addSubMenu(int titleRes) { changed(); return items.addSubMenu(titleRes); }
    @Override public SubMenu addSubMenu(int g, int id, int order, CharSequence title) { changed(); return items.addSubMenu(g, id, order, title); }
    @Override public SubMenu addSubMenu(int g, int id, int order, int titleRes) { changed(); return items.addSubMenu(g, id, order, titleRes); }
    @Override public int addIntentOptions(int g, int id, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] out) {
        changed();
        return items.addIntentOptions(g, id, order, caller, specifics, intent, flags, out);
    }
    @Override public void removeItem(int id) { items.removeItem(id); changed(); }
    @Override public void removeGroup(int g) { items.removeGroup(g); changed(); }
    @Override public void clear() { items.clear(); changed(); }
    @Override public void setGroupCheckable(int g, boolean checkable, boolean exclusive) { items.setGroupCheckable(g, checkable, exclusive); }
    @Override public void setGroupVisible(int g, boolean visible) { items.setGroupVisible(g, visible); changed(); }
    @Override public void setGroupEnabled(int g, boolean enabled) { items.setGroupEnabled(g, enabled); }
    @Override public boolean hasVisibleItems() { return items.hasVisibleItems(); }
    @Override public MenuItem findItem(int id) { return items.findItem(id); }
    @Override public int size() { return items.size(); }
    @Override public MenuItem getItem(int index) { return items.getItem(index); }
    @Override public void close() { close(true); }
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return items.performShortcut(keyCode, event, flags); }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return items.isShortcutKey(keyCode, event); }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        MenuItem item = findItem(id);
        return item != null && performItem(item);
    }

    /** A mode change is reported to the callback. */
    @Override
    public void setQwertyMode(boolean isQwerty) {
        // Unlike appcompat, whose setQwertyMode only marks items changed and reports mode changes
        // from changeMenuMode, this stub calls onMenuModeChange here and does not refill the
        // popup.
        items.setQwertyMode(isQwerty);
        MenuBuilderCallback cb = callback;
        if (cb != null) {
            cb.onMenuModeChange(this);
        }
    }
}

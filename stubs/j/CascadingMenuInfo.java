// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one showing menu.
package j;

public class CascadingMenuInfo {
    public final MenuBuilder menu;

    public CascadingMenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}

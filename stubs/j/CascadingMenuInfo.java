// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one showing menu.
package j;

public class CascadingMenuInfo {
    public final MenuBuilder b;

    public CascadingMenuInfo(MenuBuilder menu) {
        b = menu;
    }
}

// Stand-in for appcompat's MenuPresenter.Callback: onCloseMenu and onOpenSubMenu.
package j;

public interface MenuPresenterCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuBuilder subMenu);
}

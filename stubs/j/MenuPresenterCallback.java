// Stand-in for appcompat's MenuPresenter.Callback: menu closed / submenu opened.
package j;

public interface MenuPresenterCallback {
    void a(MenuBuilder menu, boolean allMenusAreClosing);

    boolean b(MenuBuilder subMenu);
}

// Stand-in for appcompat's MenuPresenter.Callback: menu closed / submenu opened.
package j;

public interface b0_2 {
    void a(o_2 menu, boolean allMenusAreClosing);

    boolean b(o_2 subMenu);
}

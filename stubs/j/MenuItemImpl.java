// Stand-in for appcompat's MenuItemImpl, reduced to the item id the hover callbacks read.
package j;

public class MenuItemImpl {
    public final int a;

    public MenuItemImpl(int id) {
        a = id;
    }
}

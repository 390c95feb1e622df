// Stand-in for appcompat's MenuItemImpl, reduced to the item id the hover callbacks read.
package j;

public class MenuItemImpl {
    public final int id;

    public MenuItemImpl(int id) {
        this.id = id;
    }
}

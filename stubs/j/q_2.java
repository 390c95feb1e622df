// Stand-in for appcompat's MenuItemImpl, reduced to the item id the hover callbacks read.
package j;

public class q_2 {
    public final int a;

    public q_2(int id) {
        a = id;
    }
}

// Stand-in for appcompat's SubMenuBuilder: a menu opened from an item of a parent menu.
package j;

import android.content.Context;

public class i0_2 extends o_2 {
    public final o_2 parent;
    public final q_2 A;

    public i0_2(Context context, o_2 parent, q_2 item) {
        super(context);
        this.parent = parent;
        A = item;
    }

    @Override
    public o_2 k() {
        return parent.k();
    }
}

// Stand-in for androidx.core's ViewCompat: the shared view registry and horizontal offset.
package j0;

import android.view.View;

import java.util.WeakHashMap;

import viewcompat.ViewHelper;

public class b1_2 {
    public static final WeakHashMap a = ViewHelper.viewRegistry;

    public static void k(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}

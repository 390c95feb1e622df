// Stand-in for androidx.core's ViewCompat horizontal offset (its view registry is viewcompat.ViewHelper's).
package j0;

import android.view.View;

public class ViewOffsets {
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}

// Stand-in for androidx.core's ViewCompat fits-system-windows check.
package j0;

import android.view.View;

public class ViewFitsSystemWindows {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}

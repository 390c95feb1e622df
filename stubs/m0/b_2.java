// Stand-in for androidx.core's R8-merged holder of a Context (Lottie's network cache uses it).
package m0;

import android.content.Context;

public final class b_2 {
    public final Context d;

    public b_2(Context context) {
        this.d = context;
    }
}

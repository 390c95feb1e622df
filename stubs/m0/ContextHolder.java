// Stand-in for androidx.core's R8-merged holder of a Context (Lottie's network cache uses it).
package m0;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

// Stand-in for the emoji library's TextView helper.
package u0;

import android.widget.TextView;

public final class i_2 {
    public final TextView a;

    public i_2(TextView textView) {
        this.a = textView;
    }
}

// Stand-in for the emoji library's TextView helper.
package u0;

import android.widget.TextView;

public final class EmojiTextViewHelper {
    public final TextView a;

    public EmojiTextViewHelper(TextView textView) {
        this.a = textView;
    }
}

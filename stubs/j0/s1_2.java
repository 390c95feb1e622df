// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl30: typed system-bar insets.
package j0;

import android.graphics.Insets;
import android.view.WindowInsets;

public class s1_2 extends r1_2 {
    @Override
    void put(WindowInsets.Builder builder, Insets insets) {
        builder.setInsets(WindowInsets.Type.systemBars(), insets);
    }
}

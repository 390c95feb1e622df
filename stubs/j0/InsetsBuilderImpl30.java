// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl30: typed system-bar insets.
package j0;

import android.graphics.Insets;
import android.view.WindowInsets;

public class InsetsBuilderImpl30 extends InsetsBuilderImpl29 {
    @Override
    void put(WindowInsets.Builder builder, Insets insets) {
        builder.setInsets(WindowInsets.Type.systemBars(), insets);
    }
}

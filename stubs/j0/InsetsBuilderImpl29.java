// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29: the platform WindowInsets.Builder.
package j0;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Builds platform insets holding only the system window insets.
 */
public class InsetsBuilderImpl29 extends InsetsBuilderImpl {
    void put(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    @Override
    public WindowInsetsCompat build() {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        put(builder, Insets.of(system.left, system.top, system.right, system.bottom));
        return new WindowInsetsCompat(builder.build());
    }
}

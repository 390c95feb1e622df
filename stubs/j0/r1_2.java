// Stand-in for androidx.core's WindowInsetsCompat.BuilderImpl29: the platform WindowInsets.Builder.
package j0;

import android.graphics.Insets;
import android.view.WindowInsets;

public class r1_2 extends t1_2 {
    void put(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    @Override
    public c2_2 build() {
        WindowInsets.Builder builder = new WindowInsets.Builder();
        put(builder, Insets.of(system.left, system.top, system.right, system.bottom));
        return new c2_2(builder.build());
    }
}

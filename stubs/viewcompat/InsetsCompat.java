// Stand-in for androidx.core's WindowInsetsCompat (joined with j0.WindowInsetsCompat, its subtype).
package viewcompat;

import android.view.WindowInsets;

import java.util.Objects;

public class InsetsCompat {
    public final InsetsImpl impl;

    public InsetsCompat(WindowInsets insets) {
        // This stub always uses one implementation, while the library picks its implementation
        // class by the running API level.
        impl = new InsetsImpl(insets);
    }

    public int getLeftInset() {
        return impl.getSystemInsets().left;
    }

    public int getTopInset() {
        return impl.getSystemInsets().top;
    }

    public int getRightInset() {
        return impl.getSystemInsets().right;
    }

    public int getBottomInset() {
        return impl.getSystemInsets().bottom;
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsCompat && Objects.equals(impl.insets, ((InsetsCompat) o).impl.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(impl.insets);
    }
}

// Stand-in for androidx.core's WindowInsetsCompat.Impl over the platform WindowInsets.
package viewcompat;

import android.view.WindowInsets;

import graphics.InsetValues;
import j0.WindowInsetsCompat;

public class InsetsImpl {
    public final WindowInsets insets;

    public InsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets == null || insets.isConsumed();
    }

    /** A copy with the system window insets consumed (zeroed). */
    public InsetsCompat consume() {
        return new WindowInsetsCompat(insets == null ? null : insets.consumeSystemWindowInsets());
    }

    public InsetValues getSystemInsets() {
        if (insets == null) {
            return InsetValues.EMPTY;
        }
        return new InsetValues(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}

// Stand-in for androidx.core's AccessibilityViewCommand under its readable name; bridges k0.v_2.
package accessibility;

import android.view.View;

import k0.v_2;

public interface ViewCommand extends v_2 {
    boolean navigate(View view);

    @Override
    default boolean i(View view) {
        return navigate(view);
    }
}

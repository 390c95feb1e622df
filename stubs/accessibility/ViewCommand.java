// Stand-in for androidx.core's AccessibilityViewCommand under its readable name; bridges k0.AccessibilityViewCommand.
package accessibility;

import android.view.View;

import k0.AccessibilityViewCommand;

public interface ViewCommand extends AccessibilityViewCommand {
    boolean navigate(View view);

    @Override
    default boolean perform(View view) {
        return navigate(view);
    }
}

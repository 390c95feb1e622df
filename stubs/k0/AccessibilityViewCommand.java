// Stand-in for androidx.core's AccessibilityViewCommand: performs an accessibility action on a view.
package k0;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);
}

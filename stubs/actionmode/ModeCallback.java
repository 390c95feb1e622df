// Stand-in for appcompat's ActionMode.Callback: item clicks, menu prepare, destroy.
package actionmode;

import android.view.Menu;
import android.view.MenuItem;

public interface ModeCallback {
    boolean onItemClicked(ActionModeBase mode, MenuItem item);

    boolean onPrepare(ActionModeBase mode, Menu menu);

    void onDestroy(ActionModeBase mode);
}

// Stand-in for appcompat's action-mode callback wrapper: forwards to the app's callback, destroys once.
package app.ui;

import android.view.Menu;
import android.view.MenuItem;

import actionmode.ActionModeBase;
import actionmode.ModeCallback;

public class CallbackWrapper implements ModeCallback {
    ModeCallback wrapped;

    public CallbackWrapper(ModeCallback wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean onItemClicked(ActionModeBase mode, MenuItem item) {
        return wrapped != null && wrapped.onItemClicked(mode, item);
    }

    @Override
    public boolean onPrepare(ActionModeBase mode, Menu menu) {
        return wrapped != null && wrapped.onPrepare(mode, menu);
    }

    @Override
    public void onDestroy(ActionModeBase mode) {
        if (wrapped != null) {
            wrapped.onDestroy(mode);
            wrapped = null;
        }
    }
}

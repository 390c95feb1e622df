// Stand-in for appcompat's WindowDecorActionBar: the activity's bar (platform ActionBar) and its action modes.
package app.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import actionmode.ModeCallback;

public class ViewerController {
    public final Activity activity;
    public final ActionBar bar;
    public final Context context;
    public Object decorToolbar;
    public boolean displayHomeAsUpSet, hiddenByApp, hiddenBySystem, hideOnContentScroll;
    public ActionModeImpl currentMode, deferredMode;
    public ModeCallback deferredCallback;
    public final ActionBarContextView contextView;
    public final ActionBarOverlayLayout overlayLayout;

    public ViewerController(Activity activity) {
        this.activity = activity;
        context = activity;
        bar = activity.getActionBar();
        decorToolbar = new ToolbarWidgetWrapper(bar);
        contextView = new ActionBarContextView(activity);
        contextView.setVisibility(View.GONE);
        overlayLayout = new ActionBarOverlayLayout(activity);
    }

    public Context getThemeContext() {
        return bar != null ? bar.getThemedContext() : context;
    }

    /** Shows the bar unless the app or the system hides it; showing ends a deferred mode. */
    public void updateVisibility(boolean fromSystem) {
        boolean show = !hiddenByApp && !hiddenBySystem;
        if (bar != null) {
            if (show) {
                bar.show();
            } else {
                bar.hide();
            }
        }
        if (show && deferredCallback != null) {
            deferredCallback.onDestroy(deferredMode);
            deferredCallback = null;
            deferredMode = null;
        }
    }

    /** Starts a mode in the context bar; a running mode is finished first. */
    public ActionModeImpl startMode(ModeCallback callback) {
        if (currentMode != null) {
            currentMode.finish();
        }
        if (contextView.getParent() == null) {
            // The bar sits over the top of the window, as the action bar does.
            ((ViewGroup) activity.getWindow().getDecorView()).addView(contextView, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        }
        ActionModeImpl mode = new ActionModeImpl(this, contextView.getContext(), new CallbackWrapper(callback));
        contextView.initForMode(mode.menu);
        currentMode = mode;
        mode.invalidate();
        animateToMode(true);
        return mode;
    }

    public void animateToMode(boolean toActionMode) {
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}

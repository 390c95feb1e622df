// Stand-in for material's BaseTransientBottomBar: a bar view shown in a parent under the SnackbarManager.
package f2;

import android.view.View;
import android.view.ViewGroup;

import app.network.MultiHelper;
import app.ui.DispatchHolder;
import com.google.android.material.behavior.SwipeDismissBehavior;
import sheet.InsetsHolder;
import viewcompat.ViewHelper;

/**
 * The view is added and removed at once here, with no show or hide animation and no dismiss
 * callbacks to listeners, unlike material's bar.
 */
public class BaseTransientBottomBar extends InsetsHolder {
    public final ViewGroup parent;
    public int duration;
    /** The manager callback: it shows and hides this bar's view. */
    public final SnackbarManagerCallback managerCallback = new SnackbarManagerCallback() {
        @Override
        public void show() {
            showView();
        }

        @Override
        public void dismiss(int event) {
            hideView(event);
        }
    };

    public BaseTransientBottomBar(ViewGroup parent, View view, int duration) {
        super(view);
        this.parent = parent;
        this.duration = duration;
        ViewHelper.setInsetsListener(view, new DispatchHolder(0, this));
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.listener = new MultiHelper(6, this);
        behavior.attach(view);
    }

    public void show() {
        SnackbarManager.getInstance().show(duration, managerCallback);
    }

    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    public void showView() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
        update();
    }

    public void hideView(int event) {
        parent.removeView(view);
        SnackbarManager.getInstance().onDismissed(managerCallback);
    }
}

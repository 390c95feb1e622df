// Stand-in for material's Snackbar: a bar at the bottom of the window's content, one at a time.
package notices;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public class NoticeBar {
    public static NoticeBar current;
    public final ViewGroup parent;
    public final ViewGroup view;
    public final int duration;

    private NoticeBar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new FrameLayout(parent.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        SnackbarContentLayout content = new SnackbarContentLayout(parent.getContext());
        content.getMessageView().setText(text);
        view.addView(content);
    }

    /** Duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public static NoticeBar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        // Unlike material, a CoordinatorLayout does not stop this walk, and with no content view
        // the topmost ViewGroup is used rather than a FrameLayout.
        for (ViewParent p = view instanceof ViewGroup ? (ViewGroup) view : view.getParent();
                p instanceof ViewGroup; p = p.getParent()) {
            parent = (ViewGroup) p;
            if (parent.getId() == android.R.id.content) {
                break;
            }
        }
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new NoticeBar(parent, text, duration);
    }

    /** The action runs its listener and then dismisses the bar. */
    public NoticeBar setAction(CharSequence text, View.OnClickListener listener) {
        SnackbarContentLayout content = (SnackbarContentLayout) view.getChildAt(0);
        content.getActionView().setText(text);
        content.getActionView().setVisibility(View.VISIBLE);
        content.getActionView().setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        if (current != null) {
            current.dismiss();
        }
        current = this;
        // The bar appears and leaves with no animation, unlike material's Snackbar.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != -2) {
            view.postDelayed(this::dismiss, duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        }
    }

    public void dismiss() {
        parent.removeView(view);
        if (current == this) {
            current = null;
        }
    }
}

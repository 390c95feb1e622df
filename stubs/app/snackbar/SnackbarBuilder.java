// Stand-in for the top snackbar library's TSnackbar (its R8 form): a message bar laid over a view's top.
package app.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BribeRio.curriculaofiraq.R;
import com.androidadvance.topsnackbar.TSnackbar;

public class SnackbarBuilder {
    // Shown one at a time: a new bar replaces the current one.
    static SnackbarBuilder current;
    public final TSnackbar.SnackbarLayout layout;
    private final ViewGroup parent;

    private SnackbarBuilder(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        layout = new TSnackbar.SnackbarLayout(parent.getContext());
        ((TextView) layout.findViewById(R.id.snackbar_text)).setText(text);
    }

    public static SnackbarBuilder make(View view, CharSequence text) {
        return new SnackbarBuilder((ViewGroup) view, text);
    }

    // The action runs the listener, then closes the bar.
    public SnackbarBuilder setAction(View.OnClickListener listener) {
        layout.getActionView().setText("✕");
        layout.getActionView().setOnClickListener(v -> {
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
        parent.addView(layout, new ViewGroup.LayoutParams(-1, -2));
        layout.postDelayed(this::dismiss, 2750);
    }

    public void dismiss() {
        parent.removeView(layout);
    }
}

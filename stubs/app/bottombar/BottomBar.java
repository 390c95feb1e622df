// Stand-in for material's Snackbar: a message with an action button that dismisses the bar.
package app.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.books.DialogActionClickListener;

public class BottomBar extends BaseBottomBar {
    /** The action button's style attribute. */
    public static final int[] STYLE_ATTRS = {android.R.attr.buttonBarButtonStyle};
    public final TextView message;
    public final Button action;

    BottomBar(ViewGroup parent, LinearLayout view, int duration) {
        super(parent, view, duration);
        Context context = parent.getContext();
        message = new TextView(context);
        TypedArray a = context.obtainStyledAttributes(STYLE_ATTRS);
        action = new Button(context, null, 0, a.getResourceId(0, 0));
        a.recycle();
        action.setVisibility(View.GONE);
        view.addView(message);
        view.addView(action);
    }

    public static BottomBar make(ViewGroup parent, CharSequence text, int duration) {
        // The given group is used as the parent as it stands; Snackbar.make searches upward for
        // one.
        LinearLayout view = new LinearLayout(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        BottomBar bar = new BottomBar(parent, view, duration);
        bar.message.setText(text);
        return bar;
    }

    /** The action runs the listener, then dismisses the bar (event 1, action). */
    public BottomBar setAction(CharSequence text, View.OnClickListener listener) {
        action.setText(text);
        // The button shows even for empty text or a null listener, where Snackbar hides it.
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(new DialogActionClickListener(this, 5, listener));
        return this;
    }
}

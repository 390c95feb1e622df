// Stand-in for appcompat's ActionBarContextView: the contextual bar with title, subtitle and custom view.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionBarContextView extends LinearLayout {
    /** The close button; none in this bar. */
    public View close;
    public ActionMenuPresenter actionMenuPresenter;
    public boolean titleOptional;
    final TextView title, subtitle;
    View custom;

    public ActionBarContextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        subtitle = new TextView(context);
    }

    /** Sets the bar up for a new mode with this menu. */
    public void initForMode(j.MenuBuilder menu) {
        killMode();
        addView(title);
        addView(subtitle);
        actionMenuPresenter = new ActionMenuPresenter(this);
        actionMenuPresenter.menu = menu;
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    public CharSequence getSubtitle() {
        return subtitle.getText();
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** An empty subtitle takes no room. */
    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
        subtitle.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setCustomView(View view) {
        if (custom != null) {
            removeView(custom);
        }
        custom = view;
        if (view != null) {
            addView(view);
        }
    }

    public void setTitleOptional(boolean optional) {
        if (optional != titleOptional) {
            requestLayout();
        }
        titleOptional = optional;
    }

    /** Kills the mode's views at once. */
    public void killMode() {
        removeAllViews();
        custom = null;
        actionMenuPresenter = null;
    }
}

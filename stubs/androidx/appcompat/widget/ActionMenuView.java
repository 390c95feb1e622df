// Stand-in for appcompat's ActionMenuView: the menu row with its menu callback, click listener and presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import j.MenuBuilderCallback;

public class ActionMenuView extends LinearLayout {
    /** The menu callback that mode changes go on to. */
    public MenuBuilderCallback menuBuilderCallback;
    /** The item click listener. */
    public OnMenuItemClickListener onMenuItemClickListener;
    /** The overflow presenter. */
    public ActionMenuPresenter presenter;

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = new ActionMenuPresenter(this);
    }
}

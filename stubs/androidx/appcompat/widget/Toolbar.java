// Stand-in for appcompat's Toolbar: its menu row and the menu host's provider list.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.curriculum.AppHelper;
import app.network.MultiHelper;

import java.util.concurrent.CopyOnWriteArrayList;

public class Toolbar extends LinearLayout {
    public final ActionMenuView menuView;
    public final MenuHost menuHostHelper = new MenuHost();
    public final TextView title;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        title = new TextView(context);
        addView(title, new LayoutParams(0, -2, 1));
        menuView = new ActionMenuView(context, null);
        addView(menuView);
        menuView.menuBuilderCallback = new MultiHelper(4, this);
        menuView.onMenuItemClickListener = new AppHelper(9, this);
    }

    /**
     * Empty text keeps the title view here; appcompat's Toolbar removes it.
     */
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    /** androidx.core's MenuHostHelper: the menu providers. */
    public static final class MenuHost {
        public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
    }
}

// Stand-in for material's NavigationMenuPresenter: the header container inside the menu's content view.
package navigation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class MenuPresenter {
    public int topInset;
    public final LinearLayout headerContainer;
    public boolean applyTopInset = true;
    /** The scrolling menu content (holds the header container). */
    public final View contentView;

    public MenuPresenter(Context context) {
        headerContainer = new LinearLayout(context);
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(headerContainer);
        contentView = content;
    }
}

// Stand-in for material's BaseTransientBottomBar under its readable name (f2.BaseTransientBottomBar).
package app.bottombar;

import android.view.View;
import android.view.ViewGroup;

public abstract class BaseBottomBar extends f2.BaseTransientBottomBar {
    protected BaseBottomBar(ViewGroup parent, View view, int duration) {
        super(parent, view, duration);
    }
}

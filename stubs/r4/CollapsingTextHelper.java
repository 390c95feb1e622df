// Stand-in for material's CollapsingTextHelper: collapsed/expanded typefaces; i re-lays out the view.
package r4;

import android.graphics.Typeface;
import android.view.View;

public class CollapsingTextHelper {
    public final View view;
    public Typeface collapsedTypeface;
    public Typeface expandedTypeface;

    public CollapsingTextHelper(View view) {
        this.view = view;
    }

    // True when the collapsed typeface changed.
    public boolean o(Typeface typeface) {
        if (collapsedTypeface == typeface) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    public boolean m(Typeface typeface) {
        if (expandedTypeface == typeface) {
            return false;
        }
        expandedTypeface = typeface;
        return true;
    }

    public void i(boolean force) {
        view.requestLayout();
        view.invalidate();
    }
}

// Stand-in for material's CollapsingTextHelper: collapsed/expanded typefaces; recalculate re-lays out the view.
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
    public boolean setCollapsedTypefaceInternal(Typeface typeface) {
        if (collapsedTypeface == typeface) {
            return false;
        }
        collapsedTypeface = typeface;
        return true;
    }

    public boolean setExpandedTypefaceInternal(Typeface typeface) {
        if (expandedTypeface == typeface) {
            return false;
        }
        expandedTypeface = typeface;
        return true;
    }

    /**
     * The force flag is ignored and only a new layout and redraw are requested, whereas material's
     * CollapsingTextHelper recomputes the text bounds and offsets itself.
     */
    public void recalculate(boolean force) {
        view.requestLayout();
        view.invalidate();
    }
}

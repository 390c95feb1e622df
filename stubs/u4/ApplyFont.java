// Stand-in for material's CancelableFontCallback.ApplyFont: v receives the loaded font.
package u4;

import android.graphics.Typeface;

public interface ApplyFont {
    void v(Typeface font);
}

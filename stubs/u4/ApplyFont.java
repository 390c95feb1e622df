// Stand-in for material's CancelableFontCallback.ApplyFont: apply receives the loaded font.
package u4;

import android.graphics.Typeface;

public interface ApplyFont {
    void apply(Typeface font);
}

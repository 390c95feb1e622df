// Stand-in for material's ScrimInsetsFrameLayout: draws its foreground over the top and bottom insets.
package navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InsetsFrameLayout extends FrameLayout {
    public Rect insetsRect;
    public Drawable foreground;

    public InsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Left and right insets get no foreground here, unlike material, which draws all four.
        if (insetsRect != null && foreground != null) {
            foreground.setBounds(0, 0, getWidth(), insetsRect.top);
            foreground.draw(canvas);
            foreground.setBounds(0, getHeight() - insetsRect.bottom, getWidth(), getHeight());
            foreground.draw(canvas);
        }
    }
}

// Stand-in for Glide's CenterInside: a bitmap that fits is kept, a larger one is fitted.
package r2;

import android.graphics.Bitmap;

public class CenterInside extends FitCenter {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return source.getWidth() <= width && source.getHeight() <= height ? source : super.transform(source, width, height);
    }
}

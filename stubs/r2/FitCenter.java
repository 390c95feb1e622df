// Stand-in for Glide's FitCenter: scaled to fit inside the size, aspect kept.
package r2;

import android.graphics.Bitmap;

public class FitCenter extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return scale(source, Math.min(width / (float) source.getWidth(), height / (float) source.getHeight()));
    }
}

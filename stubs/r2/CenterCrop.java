// Stand-in for Glide's CenterCrop: scaled to cover the size, then the middle cut out.
package r2;

import android.graphics.Bitmap;

public class CenterCrop extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        Bitmap scaled = scale(source, Math.max(width / (float) source.getWidth(), height / (float) source.getHeight()));
        int w = Math.min(width, scaled.getWidth());
        int h = Math.min(height, scaled.getHeight());
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
    }
}

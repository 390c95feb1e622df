// Stand-in for Glide's ImageViewTarget: kind 0 sets a Bitmap, kind 1 a Drawable; records the current request.
package x2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.util.WeakHashMap;

public class ImageViewTarget {
    // The model last requested for each view; a late result for an older request is dropped.
    public static final WeakHashMap<ImageView, Object> requests = new WeakHashMap<>();
    public final ImageView view;
    public final int kind;

    public ImageViewTarget(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    // A new request clears what the view showed for an earlier one (a recycled row).
    public void onLoadStarted(Object model) {
        requests.put(view, model);
        view.setImageDrawable(null);
    }

    public void onResourceReady(Object model, Bitmap bitmap) {
        if (requests.get(view) != model) {
            return;
        }
        if (kind == 0) {
            view.setImageBitmap(bitmap);
        } else {
            view.setImageDrawable(new BitmapDrawable(view.getResources(), bitmap));
        }
    }
}

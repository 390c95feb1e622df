// Stand-in for androidx.core's TypefaceCompat: the shared impl, the cache key and the typeface cache.
package c0;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.curriculum.AppHelper;

public final class TypefaceCompat {
    public static AppHelper impl = new AppHelper(4);
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}

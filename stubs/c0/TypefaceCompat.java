// Stand-in for androidx.core's TypefaceCompat: the shared impl a, the cache key b(...) and the cache b.
package c0;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import app.curriculum.AppHelper;

public final class TypefaceCompat {
    public static AppHelper a = new AppHelper(4);
    public static final Cache b = new Cache();

    public static String b(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    public static final class Cache extends LruCache<String, Typeface> {
        Cache() {
            super(16);
        }

        public void b(String key, Typeface typeface) {
            put(key, typeface);
        }
    }
}

// Stand-in for Glide's Preconditions/MediaStoreUtil: checkNotNull, and isMediaStoreUri tells a MediaStore Uri.
package t3;

import android.net.Uri;

public final class Preconditions {
    public static Object checkNotNull(Object arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}

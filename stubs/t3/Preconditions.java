// Stand-in for Glide's Preconditions/MediaStoreUtil: c null check, z tells a MediaStore Uri.
package t3;

import android.net.Uri;

public final class Preconditions {
    public static Object c(Object arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return arg;
    }

    public static boolean z(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}

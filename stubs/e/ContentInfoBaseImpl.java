// Stand-in for androidx.core's InputContentInfoCompat base implementation (before API 25; never built on SDK 35).
package e;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentInfoBaseImpl {
    public ContentInfoBaseImpl(Uri contentUri, ClipDescription description, Uri linkUri, int d, int e) {
    }
}

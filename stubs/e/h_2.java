// Stand-in for androidx.core's InputContentInfoCompat base implementation (before API 25; never built on SDK 35).
package e;

import android.content.ClipDescription;
import android.net.Uri;

public final class h_2 {
    public h_2(Uri contentUri, ClipDescription description, Uri linkUri, int d, int e) {
    }
}

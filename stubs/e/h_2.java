// Stand-in for androidx.core's InputContentInfoCompat base implementation (before API 25).
package e;

import android.content.ClipDescription;
import android.net.Uri;

public final class h_2 {
    public final Uri a;
    public final ClipDescription b;
    public final Uri c;
    public final int d;
    public final int e;

    public h_2(Uri contentUri, ClipDescription description, Uri linkUri, int d, int e) {
        this.a = contentUri;
        this.b = description;
        this.c = linkUri;
        this.d = d;
        this.e = e;
    }
}

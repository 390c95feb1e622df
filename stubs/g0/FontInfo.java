// Stand-in for androidx.core's FontsContractCompat.FontInfo: a the Uri, c the weight, d italic.
package g0;

import android.net.Uri;

public class FontInfo {
    public final Uri a;
    public final int c;
    public final boolean d;

    public FontInfo(Uri uri, int weight, boolean italic) {
        a = uri;
        c = weight;
        d = italic;
    }
}

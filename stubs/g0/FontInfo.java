// Stand-in for androidx.core's FontsContractCompat.FontInfo: the Uri, the weight and the italic flag.
package g0;

import android.net.Uri;

public class FontInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontInfo(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}

// Stand-in for androidx.core's InputContentInfoCompat implementation from API 25 on.
package m0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Exposes only the platform object, with no compat getters.
 */
public final class ContentInfoImpl25 {
    public final InputContentInfo inputContentInfo;

    public ContentInfoImpl25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
    }
}

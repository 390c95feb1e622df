// Stand-in for the view-compat library's content-info interface (source, clip, flags).
package ui.view;

import android.content.ClipData;

public interface ContentData {
    int getSource();

    ClipData getClip();

    int getFlags();
}

// Stand-in for the view-compat library's ContentInfo wrapper; one interface with ui.view.ContentData.
package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

import ui.view.ContentData;

public interface ContentInfoWrapper extends ContentData {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();

    @Override
    default ClipData getClip() {
        return getClip2();
    }

    @Override
    default int getSource() {
        return getSource2();
    }

    @Override
    default int getFlags() {
        return getFlags2();
    }
}

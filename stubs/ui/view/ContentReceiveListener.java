// Stand-in for the view-compat library's receive-content listener.
package ui.view;

import android.view.View;

public interface ContentReceiveListener {
    // Returns what was not handled, or null when everything was.
    ContentPayload onReceiveContent(View view, ContentPayload payload);
}

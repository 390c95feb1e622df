/*
 * Acts as three callbacks in one object. It titles each tab from TabsPagerAdapter.TITLES by the
 * tab's position, takes the PDF-loaded notice without acting on it, and logs a PDF load error
 * under the Show_PDF tag.
 */
package callbacks;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

import app.videos.TabsPagerAdapter;
import pdf.PdfLoadConfig;
import tabs.TabPagerMediator;

// 0: titles the category tabs; 1: PDF loaded (nothing to do); 2: PDF load error (logged).
public final class SharedCallback implements TabPagerMediator.TabConfigurationStrategy,
        PdfLoadConfig.LoadListener, PdfLoadConfig.ErrorListener {
    public final int type;

    public SharedCallback(int type) {
        this.type = type;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The position indexes TITLES directly, so the mediator must not ask for more tabs than
        // TITLES has entries, or this throws ArrayIndexOutOfBoundsException.
        tab.setText(TabsPagerAdapter.TITLES[position]);
    }

    @Override
    public void loadComplete(int pageCount) {
    }

    @Override
    public void onError(Throwable error) {
        // The throwable is passed along so the log keeps its stack trace.
        Log.e("Show_PDF", "Cannot open the book", error);
    }
}

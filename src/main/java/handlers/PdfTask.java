/*
 * Carries a Show_PDF activity and a type code, so one Runnable class can be posted for three
 * different bar changes. Type 0 and the default case write system UI flags on the activity's
 * decorView. Type 1 brings the viewer's action bar back only when the app itself hid it.
 */
package handlers;

import android.view.View;

import com.BribeRio.curriculaofiraq.UI.Show_PDF;

import app.ui.ViewerController;

// Show_PDF's bar tasks: 0 hides the system bars, 1 shows the action bar, 2 shows the system bars.
public final class PdfTask implements Runnable {
    /**
     * These layout flags are set in every case, so the content keeps the same layout whether the
     * bars are shown or hidden.
     */
    private static final int LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    public final Show_PDF pdf;
    public final int type;

    public PdfTask(Show_PDF pdf, int type) {
        this.pdf = pdf;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                // Sticky immersive mode lets a swipe reveal the bars for a moment without clearing
                // these hide flags.
                pdf.decorView.setSystemUiVisibility(LAYOUT | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                break;
            case 1:
                ViewerController viewerController = pdf.getViewerController();
                // A bar hidden for any other reason is left alone. The flag is reset before
                // updateVisibility(false) is called.
                if (viewerController.hiddenByApp) {
                    viewerController.hiddenByApp = false;
                    viewerController.updateVisibility(false);
                }
                break;
            // Any type other than 0 or 1, not only 2, lands here and keeps just the layout flags,
            // which drops the hide flags.
            default:
                pdf.decorView.setSystemUiVisibility(LAYOUT);
        }
    }
}

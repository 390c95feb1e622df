/*
 * Checks the Show_PDF reader: opening at the saved page and saving each page change, reporting a
 * missing file, refusing to open without its intent data, and toggling the system bars on tap.
 * PDFBox builds real PDF bytes in memory. A helper writes them into the class folder from
 * BookFileManager, calls its openBook and builds the reader from the intent that call started.
 */
package tests.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.*;
import app.files.BookFileManager;
import com.BribeRio.curriculaofiraq.UI.Show_PDF;
import com.github.barteksc.pdfviewer.PDFView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import org.apache.pdfbox.pdmodel.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class ShowPdfTest extends ScreensBase {
    static final String CLASS = "الاول الابتدائي", BOOK = "القراءة";

    /** A PDF with the given number of empty pages, saved by PDFBox in compressed object streams. */
    static byte[] pdf(int pages) throws Exception {
        PDDocument doc = new PDDocument();
        for (int i = 0; i < pages; i++) {
            doc.addPage(new PDPage());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.save(out);
        return out.toByteArray();
    }

    Show_PDF open(byte[] content) throws Exception {
        // The saved page is stored under the class name joined to the book name, here set to 1.
        prefs("Books_of_Iraq").edit().putString("class", CLASS).putString("bookName", BOOK).putInt(CLASS + BOOK, 1).commit();
        // A plain activity serves as the context BookFileManager is given.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is constructed before openBook is called.
        new BookFileManager(tab, CLASS);
        File dir = BookFileManager.dirFor(tab, CLASS);
        dir.mkdirs();
        // With null content no file is written, which the missing-file test relies on.
        if (content != null) {
            Files.write(new File(dir, BOOK + ".pdf").toPath(), content);
        }
        BookFileManager.openBook();
        // openBook starts the reader rather than returning it, so its intent is picked up with
        // next.
        return Robolectric.buildActivity(Show_PDF.class, next()).setup().get();
    }

    @Test
    public void opensAtTheSavedPageAndSavesEveryPage() throws Exception {
        Show_PDF a = open(pdf(3));
        assertEquals(3, a.pdfView.pageCount);
        // Saved page 1 is the zero-based current page, so the scroll handle shows the one-based
        // number 2.
        assertEquals(1, a.pdfView.currentPage);
        assertEquals("2", a.pdfView.config.scrollHandle.getText().toString());
        a.pdfView.jumpTo(2);
        // jumpTo(2) writes the new page back under the same key.
        assertEquals(2, prefs("Books_of_Iraq").getInt(CLASS + BOOK, 0));
        a.pdfView.jumpTo(7);
        // Page 7 is past the last index, 2, of three pages, so the view stays on 2.
        assertEquals(2, a.pdfView.currentPage);
    }

    @Test
    public void missingFileReachesTheErrorListener() throws Exception {
        Show_PDF a = open(null);
        // An absent file leaves zero pages and writes at least one log line under the tag
        // Show_PDF.
        assertEquals(0, a.pdfView.pageCount);
        assertFalse(ShadowLog.getLogsForTag("Show_PDF").isEmpty());
    }

    @Test
    public void withoutOpenTypeToastAndFinish() {
        // Built without an intent from openBook, the reader shows an error toast and finishes.
        Show_PDF a = Robolectric.buildActivity(Show_PDF.class).setup().get();
        assertEquals("خطأ في فتح الكتاب", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapTogglesTheBars() throws Exception {
        Show_PDF a = open(pdf(2));
        // The bars count as hidden only when both flags are set, and the mask ignores any other
        // visibility bits.
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertFalse(a.getActionBar().isShowing());
        // The reader also extends into the display cutout on the short edges.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, a.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(hide, a.decorView.getSystemUiVisibility() & hide);
        // Each tap switches between hidden bars with no action bar and shown bars with the action
        // bar.
        tap(a.pdfView);
        assertTrue(a.getActionBar().isShowing());
        assertEquals(0, a.decorView.getSystemUiVisibility() & hide);
        tap(a.pdfView);
        assertFalse(a.getActionBar().isShowing());
        assertEquals(hide, a.decorView.getSystemUiVisibility() & hide);
    }

    static void tap(PDFView view) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        // One second of looper time lets the view's delayed tap handling run.
        idle(1000);
    }
}

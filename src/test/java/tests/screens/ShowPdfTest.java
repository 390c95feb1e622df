package tests.screens;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.*;
import app.files.BookFileManager;
import com.BribeRio.curriculaofiraq.UI.Show_PDF;
import com.github.barteksc.pdfviewer.PDFView;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class ShowPdfTest extends ScreensBase {
    static final String CLASS = "الاول الابتدائي", BOOK = "القراءة";

    /** A valid PDF with the given number of empty pages. */
    static byte[] pdf(int pages) {
        StringBuilder out = new StringBuilder("%PDF-1.4\n"), kids = new StringBuilder(), xref = new StringBuilder();
        List<String> objs = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>", ""));
        for (int i = 0; i < pages; i++) {
            kids.append(i + 3).append(" 0 R ");
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>");
        }
        objs.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < objs.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int n = objs.size() + 1;
        return (out + "xref\n0 " + n + "\n0000000000 65535 f \n" + xref + "trailer\n<< /Size " + n
                + " /Root 1 0 R >>\nstartxref\n" + out.length() + "\n%%EOF\n").getBytes();
    }

    Show_PDF open(byte[] content) throws Exception {
        prefs("Books_of_Iraq").edit().putString("class", CLASS).putString("bookName", BOOK).putInt(CLASS + BOOK, 1).commit();
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        new BookFileManager(tab, CLASS);
        File dir = BookFileManager.dirFor(tab, CLASS);
        dir.mkdirs();
        if (content != null) {
            Files.write(new File(dir, BOOK + ".pdf").toPath(), content);
        }
        BookFileManager.openBook();
        return Robolectric.buildActivity(Show_PDF.class, next()).setup().get();
    }

    @Test
    public void p1_opensAtTheSavedPageAndSavesEveryPage() throws Exception {
        Show_PDF a = open(pdf(3));
        assertEquals(3, a.pdfView.pageCount);
        assertEquals(1, a.pdfView.currentPage);
        assertEquals("2", a.pdfView.config.scrollHandle.getText().toString());
        a.pdfView.jumpTo(2);
        assertEquals(2, prefs("Books_of_Iraq").getInt(CLASS + BOOK, 0));
        a.pdfView.jumpTo(7);
        assertEquals(2, a.pdfView.currentPage);
    }

    @Test
    public void p1_missingFileReachesTheErrorListener() throws Exception {
        Show_PDF a = open(null);
        assertEquals(0, a.pdfView.pageCount);
        assertFalse(ShadowLog.getLogsForTag("Show_PDF").isEmpty());
    }

    @Test
    public void p1_withoutOpenTypeToastAndFinish() {
        Show_PDF a = Robolectric.buildActivity(Show_PDF.class).setup().get();
        assertEquals("خطأ في فتح الكتاب", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void p2_tapTogglesTheBars() throws Exception {
        Show_PDF a = open(pdf(2));
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertFalse(a.getActionBar().isShowing());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, a.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(hide, a.decorView.getSystemUiVisibility() & hide);
        tap(a.pdfView);
        assertTrue(a.getActionBar().isShowing());
        assertEquals(0, a.decorView.getSystemUiVisibility() & hide);
        tap(a.pdfView);
        assertFalse(a.getActionBar().isShowing());
        assertEquals(hide, a.decorView.getSystemUiVisibility() & hide);
    }

    static void tap(PDFView view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        idle(1000);
    }
}

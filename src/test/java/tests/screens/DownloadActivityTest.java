/*
 * Tests DownloadActivity, which receives a book's class, link, optional Telegram link, type and
 * details through its intent and fetches the file with the system DownloadManager. Tests read the
 * enqueued request from that manager's Robolectric shadow. They then set its status, sizes and
 * bytes by hand and advance the main looper so the activity's progress handling picks them up. A
 * finished download is checked for its rename into the class folder, and a failure or a lost
 * connection is checked for the snackbar it shows.
 */
package tests.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.*;
import android.net.*;
import android.view.View;
import app.files.BookFileManager;
import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.airbnb.lottie.LottieAnimationView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

public class DownloadActivityTest extends ScreensBase {
    static final String CLASS = "الثاني الابتدائي", LINK = "https://example.com/books/4.pdf";
    ActivityController<DownloadActivity> controller;

    /**
     * The book name comes from shared preferences and everything else travels in the intent. An
     * empty telegram string is the case with no Telegram link.
     */
    DownloadActivity start(String telegram) {
        prefs("Books_of_Iraq").edit().putString("bookName", "القراءة").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("study_class", CLASS)
                .putExtra("file_link", LINK).putExtra("file_link_telegram", telegram)
                .putExtra("file_type", 1).putExtra("file_details", "كتاب: القراءة");
        controller = Robolectric.buildActivity(DownloadActivity.class, intent).setup();
        return controller.get();
    }

    static DownloadManager dm() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Test
    public void detailsAnimationButtonsAndCleanup() {
        // A request for the same link, queued before the screen opens, is gone once setup ends.
        dm().enqueue(new DownloadManager.Request(Uri.parse(LINK)));
        DownloadActivity a = start("");
        assertEquals(0, shadowOf(dm()).getRequestCount());
        assertEquals("كتاب: القراءة", a.detailsView.getText().toString());
        assertEquals(R.raw.downloading_blue, ((LottieAnimationView) a.findViewById(R.id.lottieTypeDownload)).animationResId);
        assertEquals(View.GONE, a.findViewById(R.id.fab_Download_Telegram).getVisibility());
        // A back press alone leaves the screen open; only the in-screen back button finishes it.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        dm().enqueue(new DownloadManager.Request(Uri.parse(LINK)));
        // Destroying the activity removes the request queued just before.
        controller.destroy();
        assertEquals(0, shadowOf(dm()).getRequestCount());

        // A stored night setting of 2 switches the animation to the white variant.
        prefs("Books_of_Iraq").edit().putInt("isNightOn", 2).commit();
        a = start("https://t.me/example/4");
        assertEquals(R.raw.downloading_white, ((LottieAnimationView) a.findViewById(R.id.lottieTypeDownload)).animationResId);
        a.findViewById(R.id.fab_Download_Telegram).performClick();
        assertEquals("https://t.me/example/4", next().getDataString());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void downloadShowsProgressThenRenames() throws Exception {
        DownloadActivity a = start("");
        a.findViewById(R.id.fab_Download).performClick();
        // downloadId is the id the activity got from enqueue, and it is used here to find the same
        // request in the shadow.
        DownloadManager.Request request = shadowOf(dm()).getRequest(a.downloadId);
        assertEquals(LINK, shadowOf(request).getUri().toString());
        File folder = BookFileManager.dirFor(a, CLASS);
        File temp = new File(shadowOf(request).getDestination().getPath());
        // The temporary destination sits directly in the class folder that BookFileManager.dirFor
        // gives.
        assertEquals(folder, temp.getParentFile());
        assertTrue(shown(a.linearLayout));
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        // An unknown total of -1 must show 0% rather than produce a percentage from it.
        shadowOf(request).setTotalSize(-1);
        shadowOf(request).setBytesSoFar(512);
        idle(500);
        assertEquals("0%", a.percentageView.getText().toString());
        shadowOf(request).setTotalSize(2048);
        idle(500);
        // 512 of 2048 bytes is 25%. The total shows as 2048 / 1024 = 2.00 KB and the bytes so far
        // as 512.00 B.
        assertEquals("25%", a.percentageView.getText().toString());
        assertEquals("2.00\nKB", a.totalSizeView.getText().toString());
        assertEquals("512.00\nB", a.fileSizeView.getText().toString());
        // Real bytes are written to the temp path, because on success the activity renames that
        // file and it has to exist.
        Files.write(temp.toPath(), new byte[2048]);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        idle(500);
        // On success the temp file becomes the book name from preferences plus .pdf in the same
        // folder. downloadInProgress is set and the screen finishes.
        assertTrue(new File(folder, "القراءة.pdf").exists());
        assertFalse(temp.exists());
        assertTrue(DownloadActivity.downloadInProgress);
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineOrFailedShowsSnackbar() {
        DownloadActivity a = start("");
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the button shows the no-connection snackbar and enqueues nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.fab_Download).performClick();
        assertEquals("لا يوجد اتصال بالانترنت", snackbarText());
        assertEquals(0, shadowOf(dm()).getRequestCount());

        // The network is restored first so that the next click does enqueue. Marking that request
        // failed then gives the failure snackbar, and the screen stays open.
        shadowOf(cm).setActiveNetworkInfo(online);
        a.findViewById(R.id.fab_Download).performClick();
        shadowOf(shadowOf(dm()).getRequest(a.downloadId)).setStatus(DownloadManager.STATUS_FAILED);
        idle(500);
        assertEquals("فشل التحميل، حاول مرة اخرى", snackbarText());
        assertFalse(a.isFinishing());
    }

    @Test
    public void formatSizeRule() {
        // Zero gives 0.0 with one decimal, while 1536 / 1024 = 1.5 is shown as 1.50. The unit goes
        // on a second line.
        assertEquals("0.0\nKB", DownloadActivity.formatSize(0));
        assertEquals("1.50\nKB", DownloadActivity.formatSize(1536));
    }
}

package tests.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.files.BookFileManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest extends ScreensBase {
    static final String CLASS = "الثاني الابتدائي", LINK = "https://example.com/books/4.pdf";
    ActivityController<DownloadActivity> controller;

    DownloadActivity start(String telegram) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Books_of_Iraq", 0).edit().putString("bookName", "القراءة").commit();
        Intent intent = new Intent(app, DownloadActivity.class).putExtra("study_class", CLASS)
                .putExtra("file_link", LINK).putExtra("file_link_telegram", telegram)
                .putExtra("file_type", 1).putExtra("file_details", "كتاب: القراءة");
        controller = Robolectric.buildActivity(DownloadActivity.class, intent).setup();
        return controller.get();
    }

    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    static long enqueue() {
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        return dm.enqueue(new DownloadManager.Request(Uri.parse(LINK)));
    }

    static void poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void d1_detailsAnimationButtonsAndCleanup() {
        enqueue();
        DownloadActivity a = start("");
        assertEquals(0, downloads().getRequestCount());
        assertEquals("كتاب: القراءة", a.detailsView.getText().toString());
        assertEquals(R.raw.downloading_blue, ((LottieAnimationView) a.findViewById(R.id.lottieTypeDownload)).animationResId);
        assertEquals(View.GONE, a.findViewById(R.id.fab_Download_Telegram).getVisibility());
        a.onBackPressed();
        assertFalse(a.isFinishing());
        enqueue();
        controller.destroy();
        assertEquals(0, downloads().getRequestCount());

        RuntimeEnvironment.getApplication().getSharedPreferences("Books_of_Iraq", 0).edit().putInt("isNightOn", 2).commit();
        a = start("https://t.me/example/4");
        assertEquals(R.raw.downloading_white, ((LottieAnimationView) a.findViewById(R.id.lottieTypeDownload)).animationResId);
        a.findViewById(R.id.fab_Download_Telegram).performClick();
        assertEquals("https://t.me/example/4", shadowOf(a).getNextStartedActivity().getDataString());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void d2_downloadShowsProgressThenRenames() throws Exception {
        DownloadActivity a = start("");
        a.findViewById(R.id.fab_Download).performClick();
        DownloadManager.Request request = downloads().getRequest(a.downloadId);
        assertEquals(LINK, shadowOf(request).getUri().toString());
        File folder = BookFileManager.dirFor(a, CLASS);
        File temp = new File(shadowOf(request).getDestination().getPath());
        assertEquals(folder, temp.getParentFile());
        assertTrue(shown(a.linearLayout));
        shadowOf(request).setStatus(DownloadManager.STATUS_RUNNING);
        shadowOf(request).setTotalSize(2048);
        shadowOf(request).setBytesSoFar(512);
        poll();
        assertEquals(25, a.progressBar.getProgress());
        assertEquals("25%", a.percentageView.getText().toString());
        assertEquals("2.00\nKB", a.totalSizeView.getText().toString());
        assertEquals("512.00\nB", a.fileSizeView.getText().toString());
        Files.write(temp.toPath(), new byte[2048]);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        poll();
        assertTrue(new File(folder, "القراءة.pdf").exists());
        assertFalse(temp.exists());
        assertTrue(DownloadActivity.downloadInProgress);
        assertTrue(a.isFinishing());
    }

    @Test
    public void d2_offlineOrFailedShowsSnackbar() {
        DownloadActivity a = start("");
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.fab_Download).performClick();
        assertEquals("لا يوجد اتصال بالانترنت", snackbarText());
        assertEquals(0, downloads().getRequestCount());

        shadowOf(cm).setActiveNetworkInfo(online);
        a.findViewById(R.id.fab_Download).performClick();
        shadowOf(downloads().getRequest(a.downloadId)).setStatus(DownloadManager.STATUS_FAILED);
        poll();
        assertEquals("فشل التحميل، حاول مرة اخرى", snackbarText());
        assertFalse(a.isFinishing());
        assertFalse(DownloadActivity.downloadInProgress);
    }

    @Test
    public void formatSizeRule() {
        assertEquals("0.0\nKB", DownloadActivity.formatSize(0));
        assertEquals("0.0\nKB", DownloadActivity.formatSize(-5));
        assertEquals("1.50\nKB", DownloadActivity.formatSize(1536));
    }
}

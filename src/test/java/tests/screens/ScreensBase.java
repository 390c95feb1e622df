/*
 * Base for the Robolectric screen tests. It resets the app's static state before each test and
 * waits for leftover loader threads after it. It also holds small helpers the tests share: shared
 * preferences, the next started activity, advancing the main looper, the current snackbar text and
 * a visibility check.
 */
package tests.screens;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.books.*;
import app.curriculum.AppHelper;
import core.DefaultAppInitProvider;
import notices.NoticeBar;
import ui.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public abstract class ScreensBase {
    @Before
    public void resetStatics() {
        // Statics survive between tests in one JVM, so each cached list, flag and refresh marker
        // listed here is reset. Otherwise one test's loaded lists or download flag would carry
        // into the next test.
        AppHelper.cachedInstance = null;
        AppHelper.database = null;
        NoticeBar.current = null;
        ThemeHelper.mode = 0;
        DownloadActivity.downloadInProgress = false;
        BooksFragment.books = null;
        BooksFragment.booksChanged = false;
        MalazemFragment.allItems = null;
        MalazemFragment.needsRefresh = false;
        VideosFragment.allVideos = null;
        VideosFragment.needsRefresh = false;
        FavoritesFragment.currentCategory = "";
        // Cleared so that only tests which set the property see remote data.
        System.clearProperty("firestore.json");
        // Robolectric installs no manifest providers: start the one that makes the default app.
        Robolectric.setupContentProvider(DefaultAppInitProvider.class);
    }

    // A page's loader thread that outlives its test would post into the next one: let it finish here.
    @After
    public void finishLoaders() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Threads started without a name get names beginning with Thread-, so this picks those
            // and waits up to 5 seconds for each.
            if (t.getName().startsWith("Thread-")) {
                t.join(5000);
            }
        }
        // Runs whatever those threads posted to the main looper before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    static Intent next() {
        // Returns the intent of the next started activity and consumes it, or null once none are
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks due by then; 0 runs only what
        // is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String snackbarText() {
        // Null when no notice is current; otherwise reads the message text from the first child of
        // the notice's view.
        return NoticeBar.current == null ? null
                : ((SnackbarContentLayout) NoticeBar.current.view.getChildAt(0)).getMessageView().getText().toString();
    }

    static boolean shown(View v) {
        // Only VISIBLE counts; INVISIBLE and GONE both return false.
        return v.getVisibility() == View.VISIBLE;
    }
}

package tests.screens;

import android.view.View;

import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Before;

import app.curriculum.AppHelper;
import notices.NoticeBar;
import ui.ThemeHelper;

// Static state that outlives a Robolectric test, reset before each one.
public abstract class ScreensBase {
    @Before
    public void resetStatics() {
        AppHelper.cachedInstance = null;
        AppHelper.database = null;
        NoticeBar.current = null;
        ThemeHelper.mode = 0;
        DownloadActivity.downloadInProgress = false;
        System.clearProperty("firestore.json");
        // Robolectric installs no manifest providers: start the one that makes the default app.
        org.robolectric.Robolectric.setupContentProvider(core.DefaultAppInitProvider.class);
    }

    static String snackbarText() {
        return NoticeBar.current == null ? null
                : ((SnackbarContentLayout) NoticeBar.current.view.getChildAt(0)).getMessageView().getText().toString();
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}

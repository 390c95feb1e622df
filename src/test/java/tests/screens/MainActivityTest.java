package tests.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.CategoryActivity;
import com.BribeRio.curriculaofiraq.UI.MainActivity;
import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import app.data.DatabaseHelper;
import contracts.ResultContract;
import drawables.BadgeArrowDrawable;
import showcase.ShowcaseView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreensBase {
    ActivityController<MainActivity> controller;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Books_of_Iraq", Context.MODE_PRIVATE);
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    static String json(String text) throws Exception {
        File f = File.createTempFile("store", ".json");
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f.getPath();
    }

    Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void m1_launchNightThemeSplashAnimationAndVersion() {
        prefs().edit().putInt("isNightOn", 2).commit();
        MainActivity a = start();
        assertEquals(Configuration.UI_MODE_NIGHT_YES, a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int anim = ((LottieAnimationView) a.findViewById(R.id.lottieAnimationView_Main)).animationResId;
        assertTrue(Arrays.asList(R.raw.student1, R.raw.student2, R.raw.studying_online, R.raw.studying_kids, R.raw.studying_abroad).contains(anim));
        assertEquals("Version 2.2.0", ((TextView) a.findViewById(R.id.nav_tv_Version)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.nav_tv_CopyRight)).getText().toString().endsWith("" + Calendar.getInstance().get(Calendar.YEAR)));
    }

    @Test
    public void m2_agreeSavesClassAndOpensTabs() {
        MainActivity a = start();
        a.classSpinner.setSelection(3);
        a.agreeButton.performClick();
        assertEquals(MainActivity.classNames[3], prefs().getString("class", null));
        assertEquals(CategoryActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(3, start().classSpinner.getSelectedItemPosition());
    }

    @Test
    public void m2_permissionAskedFirstWhereTheLauncherExists() {
        MainActivity a = start();
        a.resultLauncher = a.k.c("activity_rq#0", a, new ResultContract(0), new app.ui.handlers.MainActivityCallback(a, 0));
        a.agreeButton.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf((Activity) a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        a.onRequestPermissionsResult(a.resultLauncher.requestCode, new String[1], new int[]{-1});
        assertNotNull(snackbarText());
        a.onRequestPermissionsResult(a.resultLauncher.requestCode, new String[1], new int[]{0});
        assertEquals(CategoryActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void m3_wizardUntilDismissed() {
        MainActivity a = start();
        View layout = a.findViewById(R.id.layout_StartApp);
        assertTrue(shown(layout));
        overlay(a).dismissButton.performClick();
        assertFalse(shown(layout));
        assertEquals(1, prefs().getInt("firstOpenApp", 0));
        MainActivity b = start();
        assertFalse(shown(b.findViewById(R.id.layout_StartApp)));
        assertNull(overlay(b));
    }

    static ShowcaseView overlay(Activity a) {
        android.view.ViewGroup decor = (android.view.ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ShowcaseView) {
                return (ShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void m4_upgradeKeepsFavourites() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("UPDATE BOOKS SET _fav='1' WHERE _id=2");
        db.execSQL("UPDATE MALAZEM SET _fav='1' WHERE _id=3");
        db.execSQL("UPDATE All_Videos SET _fav='1' WHERE _id=2");
        db.execSQL("INSERT INTO BOOKS (_id, _fav) VALUES (99, '')");
        db.close();
        start();
        assertEquals(2, prefs().getInt("DATABASE_VERSION", 0));
        db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        assertEquals(0, android.database.DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM BOOKS WHERE _id=99", null));
        for (String q : new String[]{"BOOKS WHERE _id IN (1,2,5)", "MALAZEM WHERE _id IN (1,3,5)", "All_Videos WHERE _id IN (1,2,4)"}) {
            assertEquals(q, 3, android.database.DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + q + " AND _fav='1'", null));
        }
        db.close();
    }

    @Test
    public void m5_drawerNightAndSwipeSwitches() {
        MainActivity a = start();
        View drawer = a.drawerLayout.e(Gravity.START);
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(shown(drawer));
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(shown(drawer));
        a.navHeader.findViewById(R.id.nav_Swipe).performClick();
        assertFalse(a.getSharedPreferences("MyData_Saved", 0).getBoolean("swipe", true));
        a.navHeader.findViewById(R.id.nav_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, prefs().getInt("isNightOn", 0));
        MainActivity again = controller.get();
        assertNotSame(a, again);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(((android.widget.Switch) again.navHeader.findViewById(R.id.nav_switch)).isChecked());
    }

    @Test
    public void m6_drawerLinks() {
        MainActivity a = start();
        String[] expected = {Intent.ACTION_SENDTO, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER};
        int[] ids = {R.id.nav_Send, R.id.nav_Rate, R.id.nav_Telegram, R.id.nav_Facebook, R.id.nav_Share};
        for (int i = 0; i < ids.length; i++) {
            a.drawerToggle.toggle();
            a.navHeader.findViewById(ids[i]).performClick();
            Intent intent = next();
            assertEquals(expected[i], intent.getAction());
            if (ids[i] == R.id.nav_Telegram) {
                assertEquals(a.getString(R.string.link_telegram), intent.getDataString());
            } else if (ids[i] == R.id.nav_Share) {
                Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));
            }
            assertFalse(shown(a.drawerLayout.e(Gravity.START)));
        }
    }

    @Test
    public void m7_remoteUpdateAndMessage() {
        System.setProperty("firestore.json", "stubs/firestore-sample.json");
        MainActivity a = start();
        assertEquals("1", ((BadgeArrowDrawable) a.drawerToggle.arrowDrawable).badgeText);
        assertEquals("تمت اضافة كتب جديدة", snackbarText());
        View update = a.navHeader.findViewById(R.id.nav_Update);
        assertTrue(shown(update));
        a.drawerToggle.toggle();
        update.performClick();
        assertFalse(shown(update));
        assertTrue(next().getData().toString().startsWith("market://details"));
        assertFalse(shown(a.drawerLayout.e(Gravity.START)));
    }

    @Test
    public void m7_olderVersionEmptyTextOrNoDataChangeNothing() throws Exception {
        for (String data : new String[]{json("{\"ABOUT\":[{\"version\":22}],\"MASSAGE\":[{\"text\":\"\"}]}"), null}) {
            if (data != null) {
                System.setProperty("firestore.json", data);
            } else {
                System.clearProperty("firestore.json");
            }
            MainActivity a = start();
            assertFalse(shown(a.navHeader.findViewById(R.id.nav_Update)));
            assertFalse(a.drawerToggle.arrowDrawable instanceof BadgeArrowDrawable);
            assertNull(snackbarText());
        }
    }

    @Test
    public void m8_backClosesDrawerThenAsksThenExits() {
        MainActivity a = start();
        a.drawerToggle.toggle();
        a.onBackPressed();
        assertFalse(shown(a.drawerLayout.e(Gravity.START)));
        a.lastBackPressTime -= 2001;
        a.onBackPressed();
        assertEquals("اضغط مرة اخرى للخروج", snackbarText());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

/*
 * Exercises MainActivity, where the user picks a class, across its launch state, saving the class
 * and opening the tabs, and the storage permission path. It also covers the first-run wizard, the
 * database upgrade that must keep favourites, the navigation drawer and its links, remote update
 * notices and the double back press to exit. Each test builds the activity through a stored
 * controller and idles the looper once. It then reads views, shared preferences, started intents
 * and snackbar text. Remote notices are driven by the firestore.json system property, which some
 * tests point at a JSON file before start.
 */
package tests.screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.*;
import android.widget.*;
import app.data.DatabaseHelper;
import app.ui.handlers.MainActivityCallback;
import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.*;
import com.airbnb.lottie.LottieAnimationView;
import contracts.ResultContract;
import drawables.BadgeArrowDrawable;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import showcase.ShowcaseView;

public class MainActivityTest extends ScreensBase {
    ActivityController<MainActivity> controller;

    MainActivity start() {
        // The controller is kept so tests can reach the current instance through controller.get().
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return controller.get();
    }

    static boolean night(MainActivity a) {
        android.util.TypedValue bg = new android.util.TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.colorBackground, bg, true);
        // Night counts only when the configuration flag is set and the theme's background resolves
        // to a dark colour, with luminance below 0.5. A flag without the dark theme fails.
        return (a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_YES) != 0 && android.graphics.Color.luminance(bg.data) < 0.5f;
    }

    static boolean drawerOpen(MainActivity a) {
        // The drawer counts as open only when the start-edge drawer view is VISIBLE.
        return shown(a.drawerLayout.findDrawerWithGravity(Gravity.START));
    }

    static ShowcaseView overlay(MainActivity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // Scans the window's decor children for the showcase overlay and returns null when none
        // was added. The wizard test uses that null to prove the overlay does not come back.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ShowcaseView) {
                return (ShowcaseView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void launch() {
        prefs("Books_of_Iraq").edit().putInt("isNightOn", 2).commit();
        MainActivity a = start();
        // The class spinner offers 15 entries.
        assertEquals(15, a.classSpinner.getCount());
        assertTrue(night(a));
        // A dialog is up right after launch and is dismissed once the clock has moved 2000 ms.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(2000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int anim = ((LottieAnimationView) a.findViewById(R.id.lottieAnimationView_Main)).animationResId;
        // The animation is any one of five, so the test accepts each of them instead of one fixed
        // value.
        assertTrue(Arrays.asList(R.raw.student1, R.raw.student2, R.raw.studying_online, R.raw.studying_kids, R.raw.studying_abroad).contains(anim));
        assertEquals("Version 2.2.0", ((TextView) a.findViewById(R.id.nav_tv_Version)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.nav_tv_CopyRight)).getText().toString().endsWith("" + Calendar.getInstance().get(Calendar.YEAR)));
    }

    @Test
    public void agreeSavesClassAndOpensTabs() {
        MainActivity a = start();
        a.classSpinner.setSelection(3);
        a.agreeButton.performClick();
        // The stored value is the class name at index 3 of MainActivity.classNames, not the
        // spinner index.
        assertEquals(MainActivity.classNames[3], prefs("Books_of_Iraq").getString("class", null));
        assertEquals(CategoryActivity.class.getName(), next().getComponent().getClassName());
        // A fresh activity selects the stored class again.
        assertEquals(3, start().classSpinner.getSelectedItemPosition());
    }

    @Test
    public void permissionFirstWhereTheLauncherExists() {
        MainActivity a = start();
        // onCreate registers it only below API 28.
        a.resultLauncher = a.activityResultRegistry.register("activity_rq#0", a, new ResultContract(0), new MainActivityCallback(a, 0));
        // With a launcher present, agree asks for write permission first instead of opening the
        // tabs.
        a.agreeButton.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        // Result -1 is PERMISSION_DENIED and produces a snackbar, while 0 is PERMISSION_GRANTED
        // and then opens the tabs. Both are keyed by the launcher's request code.
        a.onRequestPermissionsResult(a.resultLauncher.requestCode, new String[1], new int[]{-1});
        assertNotNull(snackbarText());
        a.onRequestPermissionsResult(a.resultLauncher.requestCode, new String[1], new int[]{0});
        assertEquals(CategoryActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void wizardUntilDismissed() {
        MainActivity a = start();
        View layout = a.findViewById(R.id.layout_StartApp);
        assertTrue(shown(layout));
        // Dismissing the overlay hides the start layout and records firstOpenApp as 1, so the next
        // launch shows neither.
        overlay(a).dismissButton.performClick();
        assertFalse(shown(layout));
        assertEquals(1, prefs("Books_of_Iraq").getInt("firstOpenApp", 0));
        MainActivity b = start();
        assertFalse(shown(b.findViewById(R.id.layout_StartApp)));
        assertNull(overlay(b));
    }

    @Test
    public void upgradeKeepsFavourites() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Marks one favourite per table before the upgrade and adds a row 99 that the upgrade must
        // drop.
        db.execSQL("UPDATE BOOKS SET _fav='1' WHERE _id=2");
        db.execSQL("UPDATE MALAZEM SET _fav='1' WHERE _id=3");
        db.execSQL("UPDATE All_Videos SET _fav='1' WHERE _id=2");
        db.execSQL("INSERT INTO BOOKS (_id, _fav) VALUES (99, '')");
        db.close();
        start();
        // The upgrade runs during start and stores DATABASE_VERSION as 2.
        assertEquals(2, prefs("Books_of_Iraq").getInt("DATABASE_VERSION", 0));
        db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM BOOKS WHERE _id=99", null));
        // Each table must show all three listed ids as favourites, including the one marked before
        // the upgrade.
        for (String q : new String[]{"BOOKS WHERE _id IN (1,2,5)", "MALAZEM WHERE _id IN (1,3,5)", "All_Videos WHERE _id IN (1,2,4)"}) {
            assertEquals(q, 3, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + q + " AND _fav='1'", null));
        }
        db.close();
    }

    @Test
    public void drawerNightAndSwipeSwitches() {
        MainActivity a = start();
        // android.R.id.home toggles the drawer: the first call opens it and the second closes it.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(drawerOpen(a));
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(drawerOpen(a));
        a.navHeader.findViewById(R.id.nav_Swipe).performClick();
        // The swipe entry turns the stored swipe flag from its default true to false, the flag
        // CategoryActivity reads.
        assertFalse(prefs("MyData_Saved").getBoolean("swipe", true));
        a.navHeader.findViewById(R.id.nav_switch).performClick();
        // The night switch takes effect only after the looper runs, and the checks read the
        // activity through controller.get().
        idle(0);
        assertEquals(2, prefs("Books_of_Iraq").getInt("isNightOn", 0));
        assertTrue(night(controller.get()));
        assertTrue(((Switch) controller.get().navHeader.findViewById(R.id.nav_switch)).isChecked());
    }

    @Test
    public void drawerLinks() {
        MainActivity a = start();
        int[] ids = {R.id.nav_Send, R.id.nav_Rate, R.id.nav_Telegram, R.id.nav_Facebook, R.id.nav_Share};
        // Expected data for each entry, in the same order as ids. Share has no data and instead
        // wraps a send intent, which is checked after the loop.
        String[] data = {"mailto:" + a.getString(R.string.developer_email), "market://details?id=" + a.getPackageName(),
                a.getString(R.string.link_telegram), a.getString(R.string.link_facebook), null};
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            // The drawer is opened before each click, so the test can see that every entry closes
            // it.
            a.drawerToggle.toggle();
            a.navHeader.findViewById(ids[i]).performClick();
            intent = next();
            assertEquals(data[i], intent.getDataString());
            assertFalse(drawerOpen(a));
        }
        // After the loop, intent holds the Share result, and its EXTRA_INTENT is the wrapped send
        // intent.
        Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + a.getPackageName()));
    }

    @Test
    public void remoteUpdateAndMessage() {
        // With the sample stub, the test expects a badge of 1, the new-books snackbar and a
        // visible update entry.
        System.setProperty("firestore.json", "stubs/firestore-sample.json");
        MainActivity a = start();
        assertEquals("1", ((BadgeArrowDrawable) a.drawerToggle.arrowDrawable).badgeText);
        assertEquals("تمت اضافة كتب جديدة", snackbarText());
        View update = a.navHeader.findViewById(R.id.nav_Update);
        assertTrue(shown(update));
        a.drawerToggle.toggle();
        // Tapping update hides the entry, opens the store page and closes the drawer.
        update.performClick();
        assertFalse(shown(update));
        assertTrue(next().getDataString().startsWith("market://details"));
        assertFalse(drawerOpen(a));
    }

    @Test
    public void olderVersionEmptyTextOrOfflineChangeNothing() throws Exception {
        File data = File.createTempFile("store", ".json");
        // The file holds an ABOUT entry with a version and a MASSAGE entry with empty text.
        Files.write(data.toPath(), "{\"ABOUT\":[{\"version\":22}],\"MASSAGE\":[{\"text\":\"\"}]}".getBytes());
        System.setProperty("firestore.json", data.getPath());
        // The first run uses that file and the second runs with the property cleared. Neither may
        // show the update entry, the badge or a snackbar.
        for (int run = 0; run < 2; run++) {
            MainActivity a = start();
            assertFalse(shown(a.navHeader.findViewById(R.id.nav_Update)));
            assertFalse(a.drawerToggle.arrowDrawable instanceof BadgeArrowDrawable);
            assertNull(snackbarText());
            System.clearProperty("firestore.json");
        }
    }

    @Test
    public void back() {
        MainActivity a = start();
        // With the drawer open, back closes the drawer and does nothing else.
        a.drawerToggle.toggle();
        a.onBackPressed();
        assertFalse(drawerOpen(a));
        // Moving the last press 2001 ms into the past makes the next press count as a first press,
        // so it only warns. The press right after it finishes the activity.
        a.lastBackPressTime -= 2001;
        a.onBackPressed();
        assertEquals("اضغط مرة اخرى للخروج", snackbarText());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}

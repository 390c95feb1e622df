package tests.tabs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.CategoryActivity;
import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.data.DatabaseHelper;
import app.files.BookFileManager;
import tests.screens.ScreensBase;

// Opens CategoryActivity as the app does, on the data file's rows (ScreensBase resets the statics).
public abstract class TabsBase extends ScreensBase {
    static final String CLASS1 = "الاول الابتدائي";
    final Application app = RuntimeEnvironment.getApplication();
    CategoryActivity activity;
    ActivityController<CategoryActivity> controller;

    CategoryActivity open(String studyClass) {
        app.getSharedPreferences("Books_of_Iraq", 0).edit().putString("class", studyClass).commit();
        activity = (controller = Robolectric.buildActivity(CategoryActivity.class).setup()).get();
        // The tabs' loaders share one static database handle and each closes it when done:
        // let the books load finish before another tab starts its own.
        tab(0);
        return activity;
    }

    /** Shows tab i by tapping it, then waits until its list is attached. */
    <T extends Fragment> T tab(int i) {
        // The pages passed on the way come up too: their loads run one after the other.
        int current = ((ViewPager2) activity.findViewById(R.id.viewPager2)).getCurrentItem();
        for (int j = current + 1; j < i; j++) {
            tab(j);
        }
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(i).view.performClick();
        T page = (T) ((FragmentStateAdapter) ((ViewPager2) activity.findViewById(R.id.viewPager2)).getAdapter()).fragments.get(i);
        int list = new int[] {R.id.rv_Frag_Books, R.id.rv_Frag_Malazem, R.id.rv_Frag_Videos, R.id.rv_Frag_Favorite}[i];
        if (i < 3) {
            waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(list)).adapter != null);
        }
        return page;
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    static ViewGroup list(View root, int id) {
        return root.findViewById(id);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The top snackbar's text on a tab's root layout, or null. */
    static String snackbar(View root) {
        TextView t = root.findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    static PopupMenu popup() {
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /** Picks a menu item as the user does in the popup. */
    static void pick(int itemId) {
        PopupMenu p = popup();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    File bookFile(String studyClass, String name) {
        return new File(BookFileManager.dirFor(app, studyClass), name + ".pdf");
    }

    File download(String studyClass, String name) throws IOException {
        File f = bookFile(studyClass, name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    SQLiteDatabase db;

    /** A second connection to MYDATA.db, as another writer would have. */
    SQLiteDatabase db() {
        if (db == null) {
            db = new DatabaseHelper(app).getWritableDatabase();
        }
        return db;
    }

    String fav(String table, int id) {
        try (android.database.Cursor c = db().rawQuery("SELECT _fav FROM " + table + " WHERE _id=?", new String[] {String.valueOf(id)})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }
}

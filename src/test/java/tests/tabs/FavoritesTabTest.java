/*
 * Drives the favourites tab, which is page 3 of CategoryActivity opened for CLASS1 through
 * TabsBase, under Robolectric. favourites() opens the activity, shows the tab and keeps its
 * fragment and list. show() opens the FAB menu, taps one category button and drains the main
 * looper so the list holds that category's rows. The tests check how the menu opens and closes,
 * each category's rows and empty text, what a row tap and each popup menu item start or change on
 * disk and in the database, and the message shown when a removal updates no row.
 */
package tests.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.books.BooksFragment;
import app.books.FavoritesFragment;

public class FavoritesTabTest extends TabsBase {
    /**
     * Set only by favourites(), so every test calls it before touching the fragment.
     */
    FavoritesFragment f;
    ViewGroup rows;

    void favourites() {
        open(CLASS1);
        f = tab(3);
        // The same RecyclerView is reused for every category, so each child count read below
        // reflects whichever category was shown last.
        rows = list(f.rootView, R.id.rv_Frag_Favorite);
    }

    void show(View categoryButton) {
        f.fabMore.performClick();
        categoryButton.performClick();
        // Posted list updates run only when the looper is idled; without this the rows would still
        // be those of the previous category.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fabMenuAndCategoryLists() {
        favourites();
        // Opening the menu makes the category buttons clickable and starts their animation; a tap
        // on the tab's root layout makes them unclickable again.
        f.fabMore.performClick();
        assertTrue(f.fabBooks.isClickable());
        assertNotNull(f.fabVideos.getAnimation());
        f.rootView.findViewById(R.id.layoutFavorite).performClick();
        assertFalse(f.fabBooks.isClickable());
        assertTrue(f.expanded);

        show(f.fabBooks);
        assertEquals(2, rows.getChildCount());
        assertEquals("الثاني الابتدائي", text(rows.getChildAt(1), R.id.tv_BookSize));
        assertEquals("الكتب المفضلة لكافة المراحل", f.emptyText.getText().toString());
        assertFalse(f.fabMalazem.isClickable());
        assertEquals(View.INVISIBLE, f.progressBar.getVisibility());

        // Clears _fav on every MALAZEM row through the test's second connection, so the malazem
        // category loads no rows and shows its own empty text.
        ContentValues none = new ContentValues();
        none.put("_fav", "");
        db().update("MALAZEM", none, null, null);
        show(f.fabMalazem);
        assertEquals(0, rows.getChildCount());
        assertEquals("لا توجد مفضلة في الملازم", f.emptyText.getText().toString());

        // Leaving for tab 2 and coming back rebuilds the list: it again has two rows, and the
        // first carries a title that VideosTabTest finds among the videos.
        tab(2);
        tab(3);
        assertEquals(2, rows.getChildCount());
        assertEquals("درس الجمع", text(rows.getChildAt(0), R.id.tv_BookName));
    }

    @Test
    public void rowTapAndMenu() throws Exception {
        favourites();
        show(f.fabBooks);
        // No PDF exists yet, so both the row tap and the open item start DownloadActivity.
        rows.getChildAt(0).performClick();
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The row is already a favourite, so the menu's favourite item offers removal.
        rows.getChildAt(0).findViewById(R.id.item_imageMore_Book).performClick();
        assertEquals("ازالة من المفضلة", popup().getMenu().findItem(R.id.menu_fav).getTitle().toString());
        pick(R.id.menu_open_Telegram);
        assertEquals("https://example.com/t/1", shadowOf(activity).getNextStartedActivity().getDataString());
        pick(R.id.menu_openBook);
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Removal drops the row, clears _fav for BOOKS row 1, updates the shared
        // BooksFragment.books entry and raises booksChanged; showing the books tab consumes the
        // flag and hides that row's star.
        pick(R.id.menu_fav);
        assertEquals(1, rows.getChildCount());
        assertEquals("", fav("BOOKS", 1));
        assertEquals("", BooksFragment.books.get(0).getFav());
        assertTrue(BooksFragment.booksChanged);
        ViewGroup books = list(((BooksFragment) tab(0)).rootView, R.id.rv_Frag_Books);
        assertEquals(View.INVISIBLE, books.getChildAt(0).findViewById(R.id.item_image_Favorite).getVisibility());
        assertFalse(BooksFragment.booksChanged);
        tab(3);

        // Creates an empty PDF where BookFileManager looks, so open now offers a chooser and save
        // copies the file into the public Download folder.
        File pdf = download("الثاني الابتدائي", "العلوم");
        show(f.fabBooks);
        rows.getChildAt(0).findViewById(R.id.item_imageMore_Book).performClick();
        pick(R.id.menu_openBook);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        pick(R.id.menu_saveBook);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory("Download"), pdf.getName()).exists());
        pick(R.id.menu_deleteBook);
        // Cleared by hand so the later assertion proves that the delete itself raised the flag.
        BooksFragment.booksChanged = false;
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertFalse(pdf.exists());
        assertTrue(BooksFragment.booksChanged);
        assertEquals("تم حذف: ( العلوم )", snackbar(f.rootView));

        show(f.fabVideos);
        rows.getChildAt(1).performClick();
        assertEquals("https://example.com/watch?v=jkl012", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedRemovalSaysSo() {
        favourites();
        show(f.fabBooks);
        // Deletes the BOOKS row with _id 5 behind the fragment's back. Removing the second row's
        // favourite then changes nothing, so a failure message appears and both rows stay.
        db().delete("BOOKS", "_id=?", new String[] {"5"});
        rows.getChildAt(1).findViewById(R.id.item_imageMore_Book).performClick();
        pick(R.id.menu_fav);
        assertEquals("لم تتم الازالة", snackbar(f.rootView));
        assertEquals(2, rows.getChildCount());
    }
}

/*
 * Tests the books page, the first tab of the category screen, against the seeded books of CLASS1.
 * It covers the rows, what a tap does before and after the book is downloaded, the row menu and
 * the failure snackbars. TabsBase helpers open the screen for a class and reach a tab, its list,
 * texts, popup menus and the favourite column. They also place a downloaded file in the class
 * folder. Once a file exists, the tests set DownloadActivity.downloadInProgress and resume the
 * page so its rows are bound again with the file present.
 */
package tests.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.BribeRio.curriculaofiraq.UI.Show_PDF;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.books.BooksFragment;

public class BooksTabTest extends TabsBase {
    BooksFragment books() {
        open(CLASS1);
        // The books page is tab 0.
        return tab(0);
    }

    @Test
    public void listsTheBooksOfTheSavedClass() {
        BooksFragment f = books();
        ViewGroup rows = list(f.rootView, R.id.rv_Frag_Books);
        // The seeded class has three books. Row 0 is a favourite and row 1 is not, and a
        // non-favourite hides its star as INVISIBLE rather than GONE.
        assertEquals(3, rows.getChildCount());
        assertEquals("القراءة", text(rows.getChildAt(0), R.id.tv_BookName));
        assertEquals("8 MB", text(rows.getChildAt(0), R.id.tv_BookSize));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.item_image_Favorite).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.item_image_Favorite).getVisibility());
        // Once loading ends, the progress bar is INVISIBLE.
        assertEquals(View.INVISIBLE, f.progressBar.getVisibility());
    }

    @Test
    public void rowTapOpensDownloadsOrSaysNotAvailable() throws Exception {
        BooksFragment f = books();
        ViewGroup rows = list(f.rootView, R.id.rv_Frag_Books);
        // Row 1 has no downloaded file, so a tap opens the download screen with its link, its
        // class and file type 1.
        rows.getChildAt(1).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("https://example.com/books/2.pdf", download.getStringExtra("file_link"));
        assertEquals(CLASS1, download.getStringExtra("study_class"));
        assertEquals(1, download.getIntExtra("file_type", 0));

        // A tap on row 2 gives the not-available snackbar instead.
        rows.getChildAt(2).performClick();
        assertEquals("الكتاب غير متوفر", snackbar(f.rootView));

        File pdf = download(CLASS1, "القراءة");
        // The flag is set the way the download screen leaves it after a successful download.
        DownloadActivity.downloadInProgress = true;
        // Back from the download screen: the shown page re-binds its rows.
        controller.pause().stop().restart().start().resume();
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Show_PDF.class.getName(), open.getComponent().getClassName());
        // The reader is given the folder holding the file, not the file path itself, plus an open
        // type.
        assertEquals(pdf.getParent(), open.getStringExtra("book_path"));
        assertNotNull(open.getStringExtra("open_type"));
    }

    @Test
    public void rowMenuDownloadsTelegramFavouriteAndDeletes() throws Exception {
        BooksFragment f = books();
        ViewGroup rows = list(f.rootView, R.id.rv_Frag_Books);
        rows.getChildAt(0).findViewById(R.id.item_imageMore_Book).performClick();
        // Before the download, the open entry reads as a download, save and delete are hidden, and
        // the favourite entry offers removal because row 0 is a favourite.
        assertEquals("تنزيل الكتاب", popup().getMenu().findItem(R.id.menu_openBook).getTitle().toString());
        assertFalse(popup().getMenu().findItem(R.id.menu_saveBook).isVisible());
        assertFalse(popup().getMenu().findItem(R.id.menu_deleteBook).isVisible());
        assertEquals("ازالة من المفضلة", popup().getMenu().findItem(R.id.menu_fav).getTitle().toString());
        pick(R.id.menu_open_Telegram);
        assertEquals("https://example.com/t/1", shadowOf(activity).getNextStartedActivity().getDataString());
        pick(R.id.menu_openBook);
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pick(R.id.menu_fav);
        // Removing the favourite sets _fav to an empty string and hides the star at once.
        assertEquals("", fav("BOOKS", 1));
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.item_image_Favorite).getVisibility());

        File pdf = download(CLASS1, "القراءة");
        DownloadActivity.downloadInProgress = true;
        // Calling onResume directly makes the page pick up the downloaded file.
        f.onResume();
        rows.getChildAt(0).findViewById(R.id.item_imageMore_Book).performClick();
        // With the file present, the Telegram entry is hidden and the open entry offers another
        // app instead.
        assertFalse(popup().getMenu().findItem(R.id.menu_open_Telegram).isVisible());
        assertEquals("فتح من تطبيق اخر", popup().getMenu().findItem(R.id.menu_openBook).getTitle().toString());
        pick(R.id.menu_fav);
        assertEquals("1", fav("BOOKS", 1));
        pick(R.id.menu_openBook);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Opening with another app goes through a chooser whose wrapped view intent carries the
        // PDF MIME type.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        pick(R.id.menu_saveBook);
        // Saving copies the file into the public Download folder under its book name, and the
        // original stays in place.
        assertTrue(new File(android.os.Environment.getExternalStoragePublicDirectory("Download"), "القراءة.pdf").exists());

        pick(R.id.menu_deleteBook);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirm dialog cannot be cancelled, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The negative button closes the dialog and keeps the file.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(pdf.exists());
        pick(R.id.menu_deleteBook);
        // The positive button deletes the file and names the book in the snackbar.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertFalse(pdf.exists());
        assertEquals("تم حذف: ( القراءة )", snackbar(f.rootView));
    }

    @Test
    public void failedFavouriteAndMissingFileSayWhy() throws Exception {
        BooksFragment f = books();
        ViewGroup rows = list(f.rootView, R.id.rv_Frag_Books);
        // Without row 2 in BOOKS, the favourite change for that row fails and the snackbar says
        // so.
        db().delete("BOOKS", "_id=?", new String[] {"2"});
        rows.getChildAt(1).findViewById(R.id.item_imageMore_Book).performClick();
        pick(R.id.menu_fav);
        assertEquals("لم تتم الاضافة", snackbar(f.rootView));

        File pdf = download(CLASS1, "القراءة");
        DownloadActivity.downloadInProgress = true;
        f.onResume();
        rows.getChildAt(0).findViewById(R.id.item_imageMore_Book).performClick();
        // The file is deleted before confirming, so the delete fails and the snackbar reports that
        // the book was not deleted.
        pdf.delete();
        pick(R.id.menu_deleteBook);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertEquals("لم يتم حذف الكتاب", snackbar(f.rootView));
    }
}

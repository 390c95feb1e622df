/*
 * Drives the malazem tab, which is page 1 of CategoryActivity. choose() imitates a pick in a
 * dropdown, and entries() flattens a picker's adapter into one string so a whole list can be
 * compared at once. The tests check the rows and both filter lists for CLASS1, the empty state of
 * a class without malazem, and what row taps and menu items do with and without the PDF on disk.
 * They also check how DownloadActivity.downloadInProgress behaves across an activity restart.
 * VideosTabTest reuses choose().
 */
package tests.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.BribeRio.curriculaofiraq.UI.Show_PDF;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.books.MalazemFragment;
import notices.NoticeBar;

public class MalazemTabTest extends TabsBase {
    /**
     * Setting the text with filtering off keeps the dropdown closed.
     */
    static void choose(AutoCompleteTextView picker, String entry) {
        picker.setText(entry, false);
        // The listener always gets a null parent and position 0, so it works out the chosen entry
        // from the field's text.
        picker.getOnItemClickListener().onItemClick(null, picker, 0, 0);
    }

    static String entries(AutoCompleteTextView picker) {
        ListAdapter a = picker.getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < a.getCount(); i++) {
            // Every item, including the last, is followed by '|', so "a" and "b" give "a|b|". This
            // is why the expected strings end with a bar.
            s.append(a.getItem(i)).append('|');
        }
        return s.toString();
    }

    @Test
    public void listsAndFiltersTheMalazemOfTheClass() {
        open(CLASS1);
        MalazemFragment f = tab(1);
        ViewGroup rows = list(f.rootView, R.id.rv_Frag_Malazem);
        assertEquals(4, rows.getChildCount());
        assertEquals("أ. علي", text(rows.getChildAt(0), R.id.tv_BookSize));
        // The all entry, padded with spaces, comes first, followed by each teacher or subject
        // once.
        assertEquals(" الكل |أ. سارة|أ. علي|", entries(f.teacherFilter));
        assertEquals(" الكل |الرياضيات|القراءة|", entries(f.subjectFilter));

        // The subject text is set without a pick. Choosing a teacher then filters by teacher
        // alone, leaving 1 of 4 rows, and empties the subject field, so the two filters never
        // combine.
        f.subjectFilter.setText("الرياضيات", false);
        choose(f.teacherFilter, "أ. سارة");
        assertEquals(1, rows.getChildCount());
        assertEquals("القراءة", text(rows.getChildAt(0), R.id.tv_BookName));
        assertEquals("", f.subjectFilter.getText().toString());
        // Choosing a subject likewise clears the teacher field and leaves 3 rows; choosing the all
        // entry brings back all 4.
        choose(f.subjectFilter, "الرياضيات");
        assertEquals(3, rows.getChildCount());
        assertEquals("", f.teacherFilter.getText().toString());
        choose(f.subjectFilter, " الكل ");
        assertEquals(4, rows.getChildCount());
        assertEquals(View.VISIBLE, f.spinnerLayout.getVisibility());
    }

    @Test
    public void aClassWithoutMalazemSaysSo() {
        open("الثالث الابتدائي");
        MalazemFragment f = tab(1);
        // For a class with no malazem, the filter layout is hidden and the empty text gives the
        // class name on its second line.
        assertEquals(View.INVISIBLE, f.spinnerLayout.getVisibility());
        assertEquals(View.VISIBLE, f.emptyText.getVisibility());
        assertTrue(f.emptyText.getText().toString().startsWith("لا توجد ملازم للصف\nالثالث الابتدائي"));
    }

    @Test
    public void rowTapAndMenu() throws Exception {
        open(CLASS1);
        MalazemFragment f = tab(1);
        ViewGroup rows = list(f.rootView, R.id.rv_Frag_Malazem);
        // With no file on disk, a tap starts DownloadActivity; its file_details extra contains the
        // teacher's name with a prefix.
        rows.getChildAt(0).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("file_details").contains("للأ. علي"));
        // The fourth row has no file to fetch, so the tap only shows a not-available snackbar.
        rows.getChildAt(3).performClick();
        assertEquals("الملزمة غير متوفرة", snackbar(f.rootView));
        rows.getChildAt(1).findViewById(R.id.item_imageMore_Book).performClick();
        pick(R.id.menu_openBook);
        assertEquals(DownloadActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once the PDF exists, the activity is restarted up to start without a resume. The flag
        // survives until resume() clears it, and meanwhile a tap opens Show_PDF directly.
        File pdf = download(CLASS1, "الرياضيات - الفصل الثاني");
        DownloadActivity.downloadInProgress = true;
        controller.pause().stop().restart().start();
        assertTrue(DownloadActivity.downloadInProgress);
        rows.getChildAt(1).performClick();
        assertEquals(Show_PDF.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.resume();
        assertFalse(DownloadActivity.downloadInProgress);

        rows.getChildAt(1).findViewById(R.id.item_imageMore_Book).performClick();
        // The Telegram item is hidden for this row. pick() calls the click listener directly, so
        // the later pick still runs its action.
        assertFalse(popup().getMenu().findItem(R.id.menu_open_Telegram).isVisible());
        assertEquals("حذف الملزمة\u200c", popup().getMenu().findItem(R.id.menu_deleteBook).getTitle().toString());
        // The first pick sets _fav of MALAZEM row 2 to "1" and shows the star; the second pick
        // clears it to "".
        pick(R.id.menu_fav);
        assertEquals("1", fav("MALAZEM", 2));
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.item_image_Favorite).getVisibility());
        pick(R.id.menu_fav);
        assertEquals("", fav("MALAZEM", 2));
        pick(R.id.menu_openBook);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        pick(R.id.menu_saveBook);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory("Download"), pdf.getName()).exists());
        pick(R.id.menu_open_Telegram);
        // This message is shown through NoticeBar.current and not inside the tab's root layout, so
        // the test reads it from that bar's first child.
        assertTrue(((SnackbarContentLayout) NoticeBar.current.view.getChildAt(0)).getMessageView().getText().toString()
                .startsWith("سيتم رفع الملازم على التيليجرام"));
        pick(R.id.menu_deleteBook);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertFalse(pdf.exists());
        assertEquals("تم حذف: ( الرياضيات - الفصل الثاني )", snackbar(f.rootView));
    }
}

/*
 * Drives the videos tab, which is page 2 of CategoryActivity, for CLASS1. videos() opens the
 * activity and keeps the fragment and list, and row() finds a row by its title. The tests check
 * the rows and the thumbnail requests for the class. They also check how the teacher and subject
 * pickers, the search field and the search FAB narrow the list. Finally they cover the YouTube
 * intent, the favourite toggle and the messages shown when the app or the network is missing.
 */
package tests.tabs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.BribeRio.curriculaofiraq.R;

import org.junit.Test;

import app.books.VideosFragment;

public class VideosTabTest extends TabsBase {
    VideosFragment f;
    ViewGroup rows;

    /**
     * Each call goes through open() and replaces the activity and controller held by TabsBase.
     */
    void videos() {
        open(CLASS1);
        f = tab(2);
        rows = list(f.rootView, R.id.rv_Frag_Videos);
    }

    /**
     * Scans only the attached children and returns null when no row has that title.
     */
    View row(String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.tv_VideoTitle).equals(title)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsTheVideosOfTheClass() {
        videos();
        assertEquals(3, rows.getChildCount());
        View add = row("درس الجمع");
        // The teacher and subject are joined with " / " in one text view; the star shows only for
        // rows marked as favourites.
        assertEquals("أ. علي / الرياضيات", text(add, R.id.tv_teacherName_Video));
        assertEquals(View.VISIBLE, add.findViewById(R.id.item_image_Favorite).getVisibility());
        assertEquals(View.INVISIBLE, row("درس الطرح").findViewById(R.id.item_image_Favorite).getVisibility());
        // x2.ImageViewTarget.requests maps each image view to the URL requested for it, so this
        // reads the thumbnail asked for this row.
        assertEquals("https://img.youtube.com/vi/abc123/0.jpg", x2.ImageViewTarget.requests.get(add.findViewById(R.id.imageView_test)));
        assertEquals(View.INVISIBLE, f.progressBar.getVisibility());
        // A refresh reloads the list without doubling its rows.
        VideosFragment.needsRefresh = true;
        f.onResume();
        assertEquals(3, rows.getChildCount());
        // A later visit with the flag still set (a favourite removed in the favourites tab).
        VideosFragment.needsRefresh = true;
        videos();
        assertEquals(3, rows.getChildCount());
    }

    @Test
    public void pickersSearchAndTheSearchBox() {
        videos();
        assertEquals(" الكل ", f.teacherInput.getAdapter().getItem(0));
        // Picking a teacher leaves 2 rows, and searching within them leaves 1, with the count
        // shown in the hint.
        MalazemTabTest.choose(f.teacherInput, "أ. علي");
        assertEquals(2, rows.getChildCount());
        f.searchEditText.setText("الجمع");
        f.fab.performClick();
        assertEquals(1, rows.getChildCount());
        assertEquals("نتائج البحث: 1", f.searchEditText.getHint().toString());
        // Emptying the field restores the teacher-filtered 2 rows and the default hint at once,
        // without a FAB tap.
        f.searchEditText.setText("");
        assertEquals(2, rows.getChildCount());
        assertEquals("ابحث عن فيديو", f.searchEditText.getHint().toString());
        // A search with an empty field only shows a snackbar.
        f.fab.performClick();
        assertEquals("الحقل فارغ", snackbar(f.rootView));
        f.searchEditText.setText("الجمع");
        f.fab.performClick();
        // Choosing the all subject shows all 3 rows again and clears the teacher field, though a
        // search had just been run.
        MalazemTabTest.choose(f.subjectInput, " الكل ");
        assertEquals(3, rows.getChildCount());
        assertEquals("", f.teacherInput.getText().toString());
    }

    @Test
    public void tapOpensYouTubeAndTheMenuTogglesTheFavourite() {
        videos();
        // The tap builds an ACTION_VIEW intent aimed at the YouTube package and carrying the row's
        // URL.
        row("درس الطرح").performClick();
        Intent youtube = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals("https://example.com/watch?v=def456", youtube.getDataString());

        row("درس الطرح").findViewById(R.id.item_imageMore_Video).performClick();
        // The open item is hidden for videos, and the favourite item offers adding because this
        // row is not a favourite yet.
        assertFalse(popup().getMenu().findItem(R.id.menu_openBook).isVisible());
        assertEquals("اضافة الى المفضلة", popup().getMenu().findItem(R.id.menu_fav).getTitle().toString());
        pick(R.id.menu_fav);
        assertEquals("1", fav("All_Videos", 2));
        assertEquals(View.VISIBLE, row("درس الطرح").findViewById(R.id.item_image_Favorite).getVisibility());
        pick(R.id.menu_fav);
        assertEquals("", fav("All_Videos", 2));
    }

    @Test
    public void noAppOrNoNetworkSaysSo() {
        videos();
        // With activity checking on, Robolectric fails a start that no installed activity
        // resolves, so the tap shows the app-not-installed message.
        shadowOf(app).checkActivities(true);
        row("درس الطرح").performClick();
        assertEquals("تطبيق اليوتيوب غير مثبت", snackbar(f.rootView));
        // With no active network, the connection message is shown instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row("درس الطرح").performClick();
        assertEquals("لا يوجد اتصال بالانترنت", snackbar(f.rootView));
    }
}

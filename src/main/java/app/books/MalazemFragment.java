/*
 * Lists the MALAZEM rows for the stored class and filters them by teacher or subject through two
 * drop-down fields. onCreateView resets the static lists and starts a MalazemLoader on a new
 * thread. The loader fills the lists, builds the adapter, then sets up the list and filters on the
 * UI thread. SpinnerItemListener calls filterItems when an entry is picked. allItems, subjects and
 * teachers are static, so the loader shares them and they outlive any one instance.
 */
package app.books;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BookListAdapter;
import app.snackbar.SnackbarBuilder;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;

import java.util.ArrayList;

public class MalazemFragment extends Fragment {
    public View rootView;
    public BookListAdapter adapter;
    public MyData selectedItem;
    public ProgressBar progressBar;
    /**
     * The full result of the last load. filterItems always filters from this list, never from the
     * adapter's current list.
     */
    public static ArrayList<MyData> allItems;
    /**
     * When set, the next onResume that finds an adapter refreshes the list and clears the flag.
     * The flag stays set while the adapter is still null.
     */
    public static boolean needsRefresh;
    /**
     * Deduplicated and sorted names that the loader builds for the two drop-downs.
     */
    public ArrayList subjectNames;
    public ArrayList teacherNames;
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayout spinnerLayout;
    public TextView emptyText;
    /**
     * Raw subject and teacher values, one per row, duplicates included, filled on the loader
     * thread.
     */
    public static ArrayList subjects, teachers;
    public AutoCompleteTextView subjectFilter, teacherFilter;

    /**
     * Leaves context null until onCreateView() takes the host as context.
     */
    public MalazemFragment() {
    }

    public MalazemFragment(Context c) {
        this.context = c;
    }

    public static void startDownload(MalazemFragment fragment) {
        Intent intent = new Intent(fragment.context, DownloadActivity.class);

        intent.putExtra("study_class", fragment.selectedItem.getStudyClass());

        intent.putExtra("file_link", fragment.selectedItem.getBookPath());

        intent.putExtra("file_link_telegram", fragment.selectedItem.getBookPath_Telegram());

        intent.putExtra("file_type", 1);

        String downloadDetails = ("الصف: " + fragment.selectedItem.getStudyClass())
                + "\n\n" + "ملزمة: " + fragment.selectedItem.getBookName()
                + '\n' + "لل" + fragment.selectedItem.getTeacherName()
                + "\n\n" + "حجم الملزمة: " + fragment.selectedItem.getBookSize();

        intent.putExtra("file_details", downloadDetails);

        fragment.startActivity(intent);
    }

    @Override
    public final void onResume() {
        FavoritesFragment.currentCategory = "الملازم";

        mCalled = true;

        // downloadInProgress is cleared only once an adapter exists to refresh, so the refresh is
        // not lost if the load has not finished yet.
        if (DownloadActivity.downloadInProgress) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                DownloadActivity.downloadInProgress = false;
            }
        }

        if (needsRefresh) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();

                needsRefresh = false;
            }
        }
    }

    @Override
    public final void onStart() {
        mCalled = true;

        // This refreshes without clearing the flag; the onResume that follows clears it.
        if (DownloadActivity.downloadInProgress) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    // t == "t" filters by teacher name, anything else by subject
    public void filterItems(String to, String t) {
        ArrayList<MyData> item = new ArrayList();

        // The padded entry the loader adds to both drop-downs restores the full list. It passes
        // allItems itself, not a copy.
        if (to.equals(" الكل ")) {
            adapter.items = allItems;

            adapter.notifyDataSetChanged();

            return;
        }

        // Matching is by substring. For example, a subject name "X" cut from "X - part 2" also
        // keeps a row named "X - part 1".
        if (t.equals("t")) {
            for (MyData g : allItems) {
                if (g.getTeacherName().contains(to)) item.add(g);
            }

            // Empties the other field, because the two filters never combine: each pick filters
            // allItems again from scratch.
            subjectFilter.setText("");
        } else {
            for (MyData g : allItems) {
                if (g.getBookName().contains(to)) item.add(g);
            }

            teacherFilter.setText("");
        }

        // adapter must already exist. The pick listeners are attached only after the loader has
        // set it.
        adapter.items = item;

        adapter.notifyDataSetChanged();
    }

    /**
     * Same snackbar as FavoritesFragment's, but on layoutMalazem and with action code 2.
     */
    public void showSnackbar(String message) {
        ConstraintLayout constraintLayout = rootView.findViewById(R.id.layoutMalazem);

        SnackbarBuilder snackbar = SnackbarBuilder.make(constraintLayout, message);

        snackbar.setAction(new SharedStateClickListener(2));

        snackbar.layout.getActionView().setTextColor(Color.WHITE);

        snackbar.layout.setBackgroundColor(getResources().getColor(R.color.color_SnackBar));

        TextView tvAction = snackbar.layout.findViewById(R.id.snackbar_text);

        tvAction.setTextColor(Color.WHITE);

        snackbar.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // A fragment remade through the no-argument constructor takes its host as context.
        if (context == null) context = host;
        rootView = inflater.inflate(R.layout.frag_malazem, container, false);

        progressBar = rootView.findViewById(R.id.progressMalazem);
        recyclerView = rootView.findViewById(R.id.rv_Frag_Malazem);
        spinnerLayout = rootView.findViewById(R.id.layoutSpinner_Malazem);
        emptyText = rootView.findViewById(R.id.frag_tv_Malazem_Available);

        // Marks the list's size as not changing when its contents change.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));

        teacherFilter = rootView.findViewById(R.id.autoComplete_Teacher);
        subjectFilter = rootView.findViewById(R.id.autoComplete_Subject);

        // Reset before the loader starts, because the loader appends to these static lists.
        // Without the reset, values from an earlier load, possibly for another class, would carry
        // into the drop-downs.
        subjects = new ArrayList();
        teachers = new ArrayList();

        selectedItem = new MyData();

        // Stays visible until the loader's UI step hides it.
        progressBar.setVisibility(View.VISIBLE);

        allItems = new ArrayList();
        subjectNames = new ArrayList();
        teacherNames = new ArrayList();

        // Loading runs off the UI thread. The view is returned at once with no adapter, and the
        // loader attaches one later.
        new Thread(new MalazemLoader(this, 0)).start();

        return this.rootView;
    }

}

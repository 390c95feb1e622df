/*
 * Shows the current class's videos in a RecyclerView and lets the user narrow them by teacher,
 * subject or title. onCreateView reads the database through loadVideos, then a VideoLoader
 * attaches the adapter. The pickers call filterVideos and the search button calls searchVideos;
 * each replaces adapter.videos and notifies the adapter. The static allVideos holds every loaded
 * row, filteredVideos is the list filtered into and searched, and the adapter shows whichever list
 * was set last.
 */
package app.books;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.VideoSearchWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BribeRio.curriculaofiraq.R;
import com.androidadvance.topsnackbar.TSnackbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import app.snackbar.SnackbarBuilder;
import app.curriculum.AppHelper;
import app.videos.VideoAdapter;
import app.videos.VideoItem;

import java.util.ArrayList;
import java.util.Collections;

public class VideosFragment extends Fragment {
    /**
     * Static, so any code can request a reload; the first fragment that resumes with an adapter
     * reloads and clears it.
     */
    public static boolean needsRefresh;
    public ArrayList teacherNames;
    public AutoCompleteTextView teacherInput;
    public AutoCompleteTextView subjectInput;
    public ArrayList subjectNames;
    /**
     * Created once in onCreateView and then cleared and refilled in place, so an adapter holding
     * it sees the change once notified.
     */
    public ArrayList<VideoItem> filteredVideos;
    public static ArrayList<VideoItem> allVideos;
    public Context context;
    public VideoAdapter adapter;
    public AppHelper database;
    public ExtendedFloatingActionButton fab;
    public EditText searchEditText;
    public TextInputLayout searchLayout;
    public View rootView;
    public VideoItem selectedVideo;
    public ProgressBar progressBar;

    public VideosFragment() {}

    /**
     * Reloads only when needsRefresh is set and the list is attached, then clears it so later calls skip the database.
     */
    @Override
    public final void onResume() {
        FavoritesFragment.currentCategory = "الفيديوهات";
        // Sets Fragment's own flag that the base onResume would set, so the super-call check
        // passes without calling super.
        mCalled = true;
        if (needsRefresh && adapter != null) {
            loadVideos();
            VideoAdapter adapter = this.adapter;
            // loadClassVideos returns filteredVideos itself, so after a reload the adapter shares
            // that list again rather than a search result.
            adapter.videos = loadClassVideos();
            adapter.notifyDataSetChanged();
            needsRefresh = false;
        }
    }

    public VideosFragment(Context context) {
        this.context = context;
    }

    /**
     * Needs database, which is set in onCreateView(). Reads all videos for the current class, then the
     * distinct teachers and subjects. Each name list starts with a fixed entry that the pickers
     * treat as "show everything".
     */
    public final void loadVideos() {
        database.openDatabase();
        Context context = this.context;
        // The class is read through AppUtils under the key "class" and is the only argument of
        // every query below.
        String className = com.bumptech.glide.AppUtils.getString(context, "class");
        ArrayList<VideoItem> videoList = new ArrayList<>();
        Cursor localCursor = AppHelper.database.rawQuery("SELECT * FROM All_Videos WHERE _studyClass=?", new String[]{className});
        // A null cursor or no rows leaves videoList empty, so allVideos becomes an empty list,
        // never null.
        if (localCursor == null || !localCursor.moveToFirst()) {
        } else {
            do {
                // Title and URL pass through AppUtils.storedText before being kept; the other
                // columns are kept as read.
                videoList.add(new VideoItem(localCursor.getInt(localCursor.getColumnIndexOrThrow("_id")),
                        localCursor.getString(localCursor.getColumnIndexOrThrow("_studyClass")),
                        com.bumptech.glide.AppUtils.storedText(localCursor.getString(localCursor.getColumnIndexOrThrow("_title"))),
                        com.bumptech.glide.AppUtils.storedText(localCursor.getString(localCursor.getColumnIndexOrThrow("_url"))),
                        localCursor.getString(localCursor.getColumnIndexOrThrow("_subject")),
                        localCursor.getString(localCursor.getColumnIndexOrThrow("_teacherName")),
                        localCursor.getString(localCursor.getColumnIndexOrThrow("_fav"))));
            } while (localCursor.moveToNext());
        }
        if (localCursor != null) localCursor.close();
        allVideos = videoList;

        String className1 = com.bumptech.glide.AppUtils.getString(context, "class");
        ArrayList data = new ArrayList<>();
        data.add(" الكل ");
        // The result of this query is not used, so its cursor is closed at once.
        AppHelper.database.rawQuery("SELECT DISTINCT _studyClass , _teacherName FROM All_Videos WHERE _studyClass=?", new String[]{className1}).close();
        // Distinct teacher names for the class, grouped and sorted by name; empty names are
        // skipped so the picker gets no blank rows.
        localCursor = AppHelper.database.query(true, "All_Videos", new String[]{"_teacherName"}, "_studyClass=?", new String[]{className1}, "_teacherName", null, "_teacherName", null);
        if (localCursor == null || !localCursor.moveToFirst()) {
        } else {
            do {
                String teacher = localCursor.getString(localCursor.getColumnIndexOrThrow("_teacherName"));
                if (!teacher.isEmpty()) data.add(teacher);
            } while (localCursor.moveToNext());
        }
        if (localCursor != null) localCursor.close();
        teacherNames = data;

        String className2 = com.bumptech.glide.AppUtils.getString(context, "class");
        data = new ArrayList<>();
        data.add(" الكل ");
        localCursor = AppHelper.database.query(true, "All_Videos", new String[]{"_subject"}, "_studyClass=?", new String[]{className2}, "_subject", null, "_subject", null);
        if (localCursor == null || !localCursor.moveToFirst()) {
        } else {
            do {
                String subject = localCursor.getString(localCursor.getColumnIndexOrThrow("_subject"));
                if (!subject.isEmpty()) data.add(subject);
            } while (localCursor.moveToNext());
        }
        if (localCursor != null) localCursor.close();
        subjectNames = data;

        database.closeDatabase();
        // Gives a new random order on each load; filterVideos and loadClassVideos copy items in
        // sequence, so they keep this order.
        Collections.shuffle(allVideos);
    }

    /**
     * Rebuilds filteredVideos from allVideos. An item is kept when its teacher (type 1) or subject
     * (other types) contains filter, and its studyClass equals the stored class. This is a substring
     * match, so "Ali" also matches "Alia".
     */
    public final void filterVideos(int type, String filter) {
        // Clearing first means each call filters the full list, not the last result: picking a
        // teacher and then a subject shows only subject matches.
        filteredVideos.clear();
        Context context = this.context;

        // Type 1 filters by teacher, any other type by subject.
        for(int index = 0; index < allVideos.size(); ++index) {
            if (type == 1) {
                // allVideos already holds only this class's rows, so this check drops items only
                // if the stored class changed after loading.
                if (allVideos.get(index).teacher.contains(filter) &&
                        allVideos.get(index).studyClass.equals(com.bumptech.glide.AppUtils.getString(context, "class"))) {
                    filteredVideos.add(allVideos.get(index));
                }
            } else if (allVideos.get(index).subject.contains(filter) && allVideos.get(index).studyClass.equals(com.bumptech.glide.AppUtils.getString(context, "class"))) {
                filteredVideos.add(allVideos.get(index));
            }
        }

        VideoAdapter adapter = this.adapter;
        adapter.videos = filteredVideos;
        adapter.notifyDataSetChanged();
    }

    /**
     * Searches filteredVideos, the result of the last load or picker filter, so a title search
     * narrows that list with a case-sensitive contains. A pick of the fixed string shows allVideos
     * but leaves filteredVideos as it was. For example, 3 matching titles put 3 after the hint's
     * label.
     */
    public final void searchVideos(String query) {
        ArrayList<VideoItem> results = new ArrayList<>();
        int count = 0;
        for (int index = 0; index < filteredVideos.size(); ++index) {
            if (filteredVideos.get(index).title.contains(query)) {
                results.add(filteredVideos.get(index));
                ++count;
            }
        }
        searchLayout.setHint("نتائج البحث: " + count);
        VideoAdapter adapter = this.adapter;
        adapter.videos = results;
        adapter.notifyDataSetChanged();
    }

    /**
     * Refills filteredVideos with the class's videos and returns that same list object, which the
     * adapter then shares.
     */
    public final ArrayList loadClassVideos() {
        Context context = this.context;
        filteredVideos.clear();
        for(int index = 0; index < allVideos.size(); ++index) {
            if (allVideos.get(index).studyClass.equals(com.bumptech.glide.AppUtils.getString(context, "class"))) {
                filteredVideos.add(allVideos.get(index));
            }
        }
        // With no videos for the class, the pickers keep their previous adapter, or none on the
        // first load.
        if (filteredVideos.size() > 0) {
            ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.bg_spinner_malazem, teacherNames);
            teacherInput.setAdapter(adapter);
            ArrayAdapter subjectAdapter = new ArrayAdapter<>(context, R.layout.bg_spinner_malazem, subjectNames);
            subjectInput.setAdapter(subjectAdapter);
        }
        return filteredVideos;
    }

    public final void showMessage(String message) {
        // rootView must already exist, so this works only after onCreateView.
        SnackbarBuilder snackbarBuilder = SnackbarBuilder.make((ConstraintLayout) rootView.findViewById(R.id.layoutVideo), message);
        snackbarBuilder.setAction(new SharedStateClickListener(3));
        TSnackbar.SnackbarLayout snackbarLayout = snackbarBuilder.layout;
        snackbarLayout.getActionView().setTextColor(Color.WHITE);
        snackbarLayout.setBackgroundColor(getResources().getColor(R.color.color_SnackBar));
        ((TextView) snackbarLayout.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbarBuilder.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // A fragment remade through the no-argument constructor takes its host as context.
        if (context == null) context = host;
        rootView = inflater.inflate(R.layout.frag_videos, container, false);
        database = AppHelper.getInstance(context);
        progressBar = rootView.findViewById(R.id.progressVideos);
        progressBar.setVisibility(View.INVISIBLE);
        teacherInput = rootView.findViewById(R.id.video_Teacher);
        subjectInput = rootView.findViewById(R.id.video_Subject);
        fab = rootView.findViewById(R.id.fab_Video);
        searchEditText = rootView.findViewById(R.id.et_Video);
        searchLayout = rootView.findViewById(R.id.til_Video);
        // Must exist before the VideoLoader runs, since loadClassVideos clears it.
        filteredVideos = new ArrayList<>();
        // The database read runs here on the UI thread, before the view is returned; only the
        // adapter setup goes through VideoLoader.
        loadVideos();
        // The bar stays shown until VideoLoader attaches the adapter.
        progressBar.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_Frag_Videos);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // adapter stays null until the posted mode-1 loader runs, and onResume's null check skips
        // the reload until then.
        new Thread(new VideoLoader(this, recyclerView, 0)).start();
        teacherInput.setOnItemClickListener(new VideoItemClickListener(this, 0));
        subjectInput.setOnItemClickListener(new VideoItemClickListener(this, 1));
        fab.performMotion(fab.extendStrategy);
        fab.setOnClickListener(new VideoViewClickListener(0, this));
        searchEditText.addTextChangedListener(new VideoSearchWatcher(1, this));
        fab.performMotion(fab.extendStrategy);
        return rootView;
    }
}

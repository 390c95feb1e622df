/*
 * Shows the rows marked as favorites from one of three database tables, chosen through a floating
 * button menu. onCreateView finds the views and wires FavoriteClickListener instances to them. A
 * tap sets the static currentCategory label and calls loadFavorites, which reads the table, builds
 * a BookListAdapter and posts work to the UI thread. currentCategory is static, so MalazemFragment
 * shares it and sets it on resume, and onResume here reloads whatever category it names.
 * loadFavorites needs onCreateView to have run first, since it writes to progressBar and
 * emptyText.
 */
package app.books;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BookListAdapter;
import app.curriculum.AppHelper;
import app.snackbar.SnackbarBuilder;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public final class FavoritesFragment extends Fragment {

    /**
     * True while the three category buttons are hidden. collapseFabMenu sets it to true and
     * expandFabMenu sets it to false.
     */
    public boolean expanded = true;

    /**
     * Holds one of the three category labels, which restoreCategory maps to types 1, 2 and 3. The
     * empty starting value matches none of them, so the first resume loads nothing.
     */
    public static String currentCategory = "";

    public ExtendedFloatingActionButton fabMore, fabBooks, fabMalazem, fabVideos;

    public ProgressBar progressBar;

    public RecyclerView recyclerView;

    public ArrayList<MyData> items;

    public BookListAdapter adapter;

    public MyData selectedItem;

    public View rootView;

    public TextView emptyText;

    /**
     * The last type passed to loadFavorites: 1 reads BOOKS, 2 reads MALAZEM and 3 reads
     * All_Videos.
     */
    public int currentType = 1;

    /**
     * Set only by the constructor. The animations, the database helper and the Activity cast in
     * loadFavorites all use it, so it has to be the host Activity.
     */
    public final Context context;

    public FavoritesFragment(Context c) {
        this.context = c;
    }

    @Override
    public final void onResume() {
        mCalled = true;

        // When the menu was left open (expanded is false), the show animation plays again so the
        // category buttons appear.
        if (!expanded)
            expandFabMenu();

        restoreCategory();
    }

    /**
     * A label outside the three cases leaves the list and adapter as they are.
     */
    public void restoreCategory() {
        switch (currentCategory) {
            case "الكتب":
                loadFavorites(1);
                break;
            case "الملازم":
                loadFavorites(2);
                break;
            case "الفيديوهات":
                loadFavorites(3);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_favorites, container, false);

        this.rootView = view;

        fabMore = view.findViewById(R.id.fab_More_Favorite);
        fabBooks = view.findViewById(R.id.fab_Books);
        fabMalazem = view.findViewById(R.id.fab_Malazem);
        fabVideos = view.findViewById(R.id.fab_Videos);
        progressBar = view.findViewById(R.id.progress_Favorite);
        emptyText = view.findViewById(R.id.frag_tv_Favorite_Available);
        recyclerView = view.findViewById(R.id.rv_Frag_Favorite);
        recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
        ConstraintLayout favoritesLayout = view.findViewById(R.id.layoutFavorite);

        // Tapping the background closes an open menu
        favoritesLayout.setOnClickListener(new FavoriteClickListener(this, 0));

        // Gives selectedItem a non-null value from the moment the view exists, so startDownload
        // has an object to read.
        selectedItem = new MyData();

        // These codes match FavoriteClickListener's switch: 1 toggles the menu, and 2 to 4 pick a
        // category and load types 1 to 3.
        fabMore.setOnClickListener(new FavoriteClickListener(this, 1));

        fabBooks.setOnClickListener(new FavoriteClickListener(this, 2));

        fabMalazem.setOnClickListener(new FavoriteClickListener(this, 3));

        fabVideos.setOnClickListener(new FavoriteClickListener(this, 4));

        return this.rootView;
    }

    /**
     * Swaps the main button's icon to close, plays the show animation and makes the three buttons
     * clickable again, since collapseFabMenu turned that off.
     */
    public void expandFabMenu() {
        fabMore.setIcon(getResources().getDrawable(R.drawable.ic_close));

        fabBooks.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_show_fav));
        fabMalazem.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_show_fav));
        fabVideos.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_show_fav));

        fabBooks.setClickable(true);
        fabMalazem.setClickable(true);
        fabVideos.setClickable(true);

        expanded = false;
    }

    /**
     * Shrinks the main button, restores the more icon, plays the hide animation and makes the
     * three buttons unclickable, so hidden buttons stop taking taps.
     */
    public void collapseFabMenu() {
        fabMore.performMotion(fabMore.shrinkStrategy);
        fabMore.setIcon(getResources().getDrawable(R.drawable.ic_more));

        fabBooks.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_hide_fav));
        fabMalazem.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_hide_fav));
        fabVideos.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_hide_fav));

        fabBooks.setClickable(false);
        fabMalazem.setClickable(false);
        fabVideos.setClickable(false);

        expanded = true;
    }

    /**
     * Reads the rows whose _fav column equals "1" from the table the type selects, on the calling
     * thread, between openDatabase and closeDatabase. A type other than 1, 2 or 3 runs no query
     * and keeps the empty list made below, so the no-favorites message is shown.
     */
    public void loadFavorites(final int type) {
        this.currentType = type;

        this.progressBar.setVisibility(View.VISIBLE);

        this.items = new ArrayList();

        // AppHelper.database is the static handle that openDatabase prepares and that all three
        // queries below use.
        AppHelper appHelper = AppHelper.getInstance(context);

        appHelper.openDatabase();

        if (type == 1) {
            ArrayList<MyData> listData = new ArrayList<>();

            Cursor cursor = AppHelper.database.rawQuery("SELECT * FROM BOOKS WHERE _fav=?", new String[]{"1"});

            // When moveToFirst returns false there are no rows and listData stays empty. The
            // cursor is closed in both cases.
            if (cursor != null && cursor.moveToFirst()) {

                do {

                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

                    String studyClass = cursor.getString(cursor.getColumnIndexOrThrow("_studyClass")),
                            book_name = cursor.getString(cursor.getColumnIndexOrThrow("_subject")),
                            book_url = cursor.getString(cursor.getColumnIndexOrThrow("_url")),
                            book_url_telegram = cursor.getString(cursor.getColumnIndexOrThrow("_url_telegram")),
                            book_size = cursor.getString(cursor.getColumnIndexOrThrow("_size")),
                            fav = cursor.getString(cursor.getColumnIndexOrThrow("_fav"));

                    // Only the two link columns go through AppUtils.storedText. The other fields
                    // are kept exactly as read.
                    book_url = com.bumptech.glide.AppUtils.storedText(book_url);

                    book_url_telegram = com.bumptech.glide.AppUtils.storedText(book_url_telegram);

                    listData.add(new MyData(id, studyClass, book_name, book_url, book_url_telegram, book_size, fav));

                } while (cursor.moveToNext());

            }
            if (cursor != null) cursor.close();

            this.items = listData;

        } else if (type == 2) {
            ArrayList<MyData> listData = new ArrayList<>();

            Cursor cursor = AppHelper.database.rawQuery("SELECT * FROM MALAZEM WHERE _fav=?", new String[]{"1"});

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

                    String studyClass = cursor.getString(cursor.getColumnIndexOrThrow("_studyClass")),
                            book_name = cursor.getString(cursor.getColumnIndexOrThrow("_subject")),
                            book_url = cursor.getString(cursor.getColumnIndexOrThrow("_url")),
                            book_url_telegram = cursor.getString(cursor.getColumnIndexOrThrow("_url_telegram")),
                            book_size = cursor.getString(cursor.getColumnIndexOrThrow("_size")),
                            teacherName = cursor.getString(cursor.getColumnIndexOrThrow("_teacherName")),
                            fav = cursor.getString(cursor.getColumnIndexOrThrow("_fav"));

                    book_url = com.bumptech.glide.AppUtils.storedText(book_url);

                    book_url_telegram = com.bumptech.glide.AppUtils.storedText(book_url_telegram);

                    // Unlike type 1, this row also carries the teacher name and uses the
                    // eight-argument MyData constructor.
                    listData.add(new MyData(id, studyClass, book_name, book_url, book_url_telegram, book_size, teacherName, fav));

                } while (cursor.moveToNext());

            }
            if (cursor != null) cursor.close();

            this.items = listData;

        } else if (type == 3) {
            ArrayList<MyData> listData = new ArrayList<>();

            Cursor cursor = AppHelper.database.rawQuery("SELECT * FROM All_Videos WHERE _fav=?", new String[]{"1"});

            if (cursor != null && cursor.moveToFirst()) {
                do {

                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

                    // Video rows take their name from _title rather than _subject, and they have
                    // no size or second link column.
                    String studyClass = cursor.getString(cursor.getColumnIndexOrThrow("_studyClass")),
                            video_name = cursor.getString(cursor.getColumnIndexOrThrow("_title")),
                            video_url = cursor.getString(cursor.getColumnIndexOrThrow("_url")),
                            teacherName = cursor.getString(cursor.getColumnIndexOrThrow("_teacherName")),
                            subject = cursor.getString(cursor.getColumnIndexOrThrow("_subject")),
                            fav = cursor.getString(cursor.getColumnIndexOrThrow("_fav"));

                    video_name = com.bumptech.glide.AppUtils.storedText(video_name);

                    video_url = com.bumptech.glide.AppUtils.storedText(video_url);

                    // The argument order differs from the other tables: name, link, subject, then
                    // teacher.
                    listData.add(new MyData(id, studyClass, video_name, video_url, subject, teacherName, fav));

                } while (cursor.moveToNext());

            }
            if (cursor != null) cursor.close();

            this.items = listData;

        }

        // The database is closed before the adapter is built, so the adapter only ever gets the
        // in-memory list.
        appHelper.closeDatabase();

        // The first flag is true only for type 2, matching MalazemLoader, which passes true for
        // its own MALAZEM list. The third flag is true here and false there.
        this.adapter = new BookListAdapter(context, (type == 2), true, this.items, new AppHelper(11, this));

        ((Activity) context).runOnUiThread(new androidx.activity.AppRunnable(4, this));

        // This runs right after the post without waiting for it. With no rows, the text is the
        // fixed prefix followed by the current label; otherwise it is the label followed by a
        // fixed suffix.
        if (items.size() == 0) this.emptyText.setText("لا توجد مفضلة في " + currentCategory);
        else this.emptyText.setText(currentCategory + " المفضلة لكافة المراحل");

    }

    /**
     * Sends the class, both links and a details text for fragment.selectedItem to
     * DownloadActivity. If nothing has replaced selectedItem, it reads the empty MyData set in
     * onCreateView.
     */
    public static void startDownload(FavoritesFragment fragment) {
        Intent intent = new Intent(fragment.context, DownloadActivity.class);

        intent.putExtra("study_class", fragment.selectedItem.getStudyClass());

        intent.putExtra("file_link", fragment.selectedItem.getBookPath());

        intent.putExtra("file_link_telegram", fragment.selectedItem.getBookPath_Telegram());

        // Both this class and MalazemFragment send file_type 1.
        intent.putExtra("file_type", 1);

        // Builds three labelled lines (class, name, size), separated by blank lines.
        String downloadDetails = ("الصف: " + fragment.selectedItem.getStudyClass())
                + "\n\n" + "كتاب: " + fragment.selectedItem.getBookName()
                + "\n\n" + "حجم الكتاب: " + fragment.selectedItem.getBookSize();

        intent.putExtra("file_details", downloadDetails);

        fragment.startActivity(intent);
    }

    /**
     * Shows a snackbar on layoutFavorite, with white action and message text on the color_SnackBar
     * background. It reads rootView, so it only works after onCreateView.
     */
    public void showSnackbar(String message) {
        ConstraintLayout constraintLayout = rootView.findViewById(R.id.layoutFavorite);

        SnackbarBuilder snackbar = SnackbarBuilder.make(constraintLayout, message);

        snackbar.setAction(new SharedStateClickListener(1));

        snackbar.layout.getActionView().setTextColor(Color.WHITE);

        snackbar.layout.setBackgroundColor(getResources().getColor(R.color.color_SnackBar));

        TextView tvAction = snackbar.layout.findViewById(R.id.snackbar_text);

        tvAction.setTextColor(Color.WHITE);

        snackbar.show();
    }

}

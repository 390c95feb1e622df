/*
 * Loads the book list for the stored study class off the main thread, then hands it to the UI.
 * Type 0 runs on the worker thread that BooksFragment starts. It opens the database, reads each
 * BOOKS row for the class into a MyData, publishes the list in BooksFragment.books, builds the
 * adapter and posts a type 1 task to the UI thread. Type 1, and any other type, attaches that
 * adapter to the RecyclerView and hides the progress bar, so it must run after a type 0 task has
 * set fragment.adapter.
 */
package app.books;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import app.adapters.BookListAdapter;
import app.curriculum.AppHelper;
import app.network.MultiHelper;

import com.BribeRio.curriculaofiraq.Models.MyData;

import java.util.ArrayList;

public final class BookLoadTask implements Runnable
{
    public final BooksFragment fragment;
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                final Context context = fragment.context;
                final AppHelper helper = AppHelper.getInstance(context);
                helper.openDatabase();
                // The same "class" preference key sets the toolbar title in BooksFragment, so the
                // query and the title agree.
                final String studyClass = com.bumptech.glide.AppUtils.getString(context, "class");
                final ArrayList<MyData> list = new ArrayList<>();
                final Cursor cursor = AppHelper.database.rawQuery("SELECT * FROM BOOKS WHERE _studyClass=?", new String[] { studyClass });
                // The cursor is closed on both paths before closeDatabase runs, so no cursor stays
                // open past the database.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        final int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        final String bookClass = cursor.getString(cursor.getColumnIndexOrThrow("_studyClass"));
                        final String subject = cursor.getString(cursor.getColumnIndexOrThrow("_subject"));
                        final String url = cursor.getString(cursor.getColumnIndexOrThrow("_url"));
                        final String telegramUrl = cursor.getString(cursor.getColumnIndexOrThrow("_url_telegram"));
                        final String size = cursor.getString(cursor.getColumnIndexOrThrow("_size"));
                        final String favorite = cursor.getString(cursor.getColumnIndexOrThrow("_fav"));
                        // The stored URL goes through AppUtils.storedText; the Telegram URL is kept as read.
                        final String link = com.bumptech.glide.AppUtils.storedText(url);
                        list.add(new MyData(id, bookClass, subject, link, telegramUrl, size, favorite));
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                else if (cursor != null) {
                    cursor.close();
                }
                BooksFragment.books = list;
                helper.closeDatabase();
                fragment.adapter = new BookListAdapter(fragment.context, false, false, BooksFragment.books, new MultiHelper(12, fragment));
                ((Activity)context).runOnUiThread(new BookLoadTask(fragment, 1));
                return;
            }
            default: {
                fragment.recyclerView.setAdapter(fragment.adapter);
                // Hidden but still taking layout space.
                fragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
        }
    }

    public BookLoadTask(final BooksFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }
}

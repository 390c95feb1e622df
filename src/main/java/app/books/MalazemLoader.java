/*
 * Loads MALAZEM rows for MalazemFragment in two steps, selected by kind. Kind 0 runs on a worker
 * thread: it reads the rows for the stored class, records each row's subject and teacher in the
 * fragment's static lists, builds the adapter and posts a kind 1 loader to the UI thread. Kind 1
 * attaches the adapter, builds the deduplicated and sorted drop-down lists, wires
 * SpinnerItemListener, and shows either the filters or the empty message. Kind 1 runs only after
 * kind 0 posts it, so it sees the finished lists.
 */
package app.books;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ArrayAdapter;

import app.adapters.BookListAdapter;
import app.curriculum.AppHelper;
import app.ui.DispatchHolder;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;

import java.util.ArrayList;
import java.util.Collections;

public final class MalazemLoader implements Runnable {
    public final int kind;
    public final MalazemFragment fragment;

    public MalazemLoader(MalazemFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MalazemFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // This context is cast to Activity at the end, so it has to be the host Activity.
                Context context = fragment.context;

                AppHelper appHelper = AppHelper.getInstance(context);

                appHelper.openDatabase();

                String studyClass = com.bumptech.glide.AppUtils.getString(context, "class");

                ArrayList<MyData> listData = new ArrayList<>();

                // The class value is whatever AppUtils.getString returns for the key "class". Only
                // rows whose _studyClass equals it are read.
                Cursor cursor = AppHelper.database.rawQuery("SELECT * FROM MALAZEM WHERE _studyClass=?", new String[]{studyClass});

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));

                        String studyClass2 = cursor.getString(cursor.getColumnIndexOrThrow("_studyClass")),
                                book_name = cursor.getString(cursor.getColumnIndexOrThrow("_subject")),
                                book_url = cursor.getString(cursor.getColumnIndexOrThrow("_url")),
                                book_url_telegram = cursor.getString(cursor.getColumnIndexOrThrow("_url_telegram")),
                                book_size = cursor.getString(cursor.getColumnIndexOrThrow("_size")),
                                teacherName = cursor.getString(cursor.getColumnIndexOrThrow("_teacherName")),
                                fav = cursor.getString(cursor.getColumnIndexOrThrow("_fav"));

                        book_url = com.bumptech.glide.AppUtils.storedText(book_url);

                        // Recorded once per row, duplicates included. Kind 1 removes duplicates
                        // and empty values.
                        MalazemFragment.teachers.add(teacherName);
                        MalazemFragment.subjects.add(book_name);

                        listData.add(new MyData(id, studyClass2, book_name, book_url, book_url_telegram, book_size, teacherName, fav));
                    } while (cursor.moveToNext());
                }
                if (cursor != null) cursor.close();

                // allItems is replaced in one step, after the whole cursor has been read.
                MalazemFragment.allItems = listData;

                appHelper.closeDatabase();

                // The adapter is set before kind 1 is posted, because kind 1 attaches
                // fragment.adapter to the list.
                fragment.adapter = new BookListAdapter(fragment.context, true, false, MalazemFragment.allItems, new DispatchHolder(11, fragment));

                ((Activity) context).runOnUiThread(new MalazemLoader(fragment, 1));
                return;
            }
            default: {
                // From here on the code runs on the UI thread, so it can touch the views.
                fragment.recyclerView.setAdapter(fragment.adapter);

                fragment.progressBar.setVisibility(View.INVISIBLE);

                ArrayList subjects = MalazemFragment.subjects;

                // Each non-empty subject is cut at its first hyphen and trimmed; for example,
                // "Physics - part 1" becomes "Physics". Names containing either of the two
                // excluded phrases are skipped.
                for (int i = 0; i < subjects.size(); i++)
                    if (!((String) subjects.get(i)).isEmpty()) {
                        String subject;

                        if (((String) subjects.get(i)).contains("-"))
                            subject = ((String) subjects.get(i)).substring(0, ((String) subjects.get(i)).indexOf('-'));
                        else subject = (String) subjects.get(i);

                        subject = subject.trim();

                        if (!fragment.subjectNames.contains(subject) && !subject.contains("اسئلة وحلول") && !subject.contains("اسئلة و حلول"))
                            fragment.subjectNames.add(subject.trim());
                    }

                // The padded entry, which filterItems turns into the full list, is added only when
                // at least one name exists. Its leading space sorts it ahead of every non-empty
                // trimmed name in natural String order.
                if (fragment.subjectNames.size() > 0) fragment.subjectNames.add(" الكل ");

                Collections.sort(fragment.subjectNames);

                ArrayList teachers = MalazemFragment.teachers;

                for (int i = 0; i < teachers.size(); i++)
                    if (!((String) teachers.get(i)).isEmpty()) {
                        // Teacher names are compared as stored, without trimming, so names that
                        // differ only in spacing appear twice.
                        if (!fragment.teacherNames.contains(teachers.get(i))) {
                            fragment.teacherNames.add((String) teachers.get(i));
                        }
                    }

                if (fragment.teacherNames.size() > 0) fragment.teacherNames.add(" الكل ");

                Collections.sort(fragment.teacherNames);

                ArrayAdapter adapterSubjects = new ArrayAdapter(fragment.context, R.layout.bg_spinner_malazem, fragment.subjectNames);

                fragment.subjectFilter.setAdapter(adapterSubjects);

                ArrayAdapter adapterTeachers = new ArrayAdapter(fragment.context, R.layout.bg_spinner_malazem, fragment.teacherNames);

                fragment.teacherFilter.setAdapter(adapterTeachers);

                // The kind 0 listener filters by teacher and the kind 1 listener by subject.
                fragment.teacherFilter.setOnItemClickListener(new SpinnerItemListener(fragment, 0));
                fragment.subjectFilter.setOnItemClickListener(new SpinnerItemListener(fragment, 1));

                // With no rows, the filter bar is hidden and the message names the stored class.
                // The progress bar, already invisible, is set to GONE so it takes no space.
                if (MalazemFragment.allItems.size() == 0) {
                    fragment.spinnerLayout.setVisibility(View.INVISIBLE);

                    fragment.emptyText.setVisibility(View.VISIBLE);

                    fragment.emptyText.setText("لا توجد ملازم للصف"
                            + '\n' + com.bumptech.glide.AppUtils.getString(fragment.context, "class")
                            + " في الوقت الحالي" + '\n' + '\n' + "سيتم اضافتها لاحقا ان شاء الله");

                    fragment.progressBar.setVisibility(View.GONE);
                } else {
                    // With rows, the filters are shown and any earlier message is hidden and
                    // cleared.
                    fragment.spinnerLayout.setVisibility(View.VISIBLE);

                    fragment.emptyText.setVisibility(View.GONE);

                    fragment.emptyText.setText("");
                }
            }
        }
    }
}

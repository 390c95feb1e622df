package app.adapters;

import android.view.View;

import com.BribeRio.curriculaofiraq.Models.MyData;

/** What a book row reports: its more button and a tap on the row. */
public interface BookActionListener {
    void showBookMenu(View view, MyData book);

    void openBook(MyData book);
}

// Stand-in for the R8 name of the app's book row listener (g = showBookMenu, q = openBook); one type with BookActionListener.
package o1;

import android.view.View;

import app.adapters.BookActionListener;

import com.BribeRio.curriculaofiraq.Models.MyData;

public interface BookRowListener extends BookActionListener {
    void g(View view, MyData book);

    void q(MyData book);

    @Override
    default void showBookMenu(View view, MyData book) {
        g(view, book);
    }

    @Override
    default void openBook(MyData book) {
        q(book);
    }
}

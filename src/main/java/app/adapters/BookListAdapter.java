package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.files.BookFileManager;

import c1.Adapter;
import c1.ViewHolder;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Book rows for the books, malazem and favourites tabs. The second line shows the size, the
 * teacher for malazem, or the class for favourites. Whether the file is on the device is worked
 * out on every bind, so a re-bind after a download shows it.
 */
public class BookListAdapter extends Adapter {
    public final Context context;
    public final boolean malazem, favorites;
    public ArrayList<MyData> items;
    public final BookActionListener listener;

    public BookListAdapter(Context context, boolean malazem, boolean favorites, ArrayList<MyData> items, BookActionListener listener) {
        this.context = context;
        this.malazem = malazem;
        this.favorites = favorites;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyData book = items.get(position);
        book.setPosition(position);
        book.setBookExists(new File(BookFileManager.dirFor(context, book.getStudyClass()), book.getBookName() + ".pdf").exists());
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_BookName)).setText(book.getBookName());
        ((TextView) row.findViewById(R.id.tv_BookSize)).setText(favorites ? book.getStudyClass() : malazem ? book.getTeacherName() : book.getBookSize());
        row.findViewById(R.id.item_image_Favorite).setVisibility(book.getFav().equals("1") ? View.VISIBLE : View.INVISIBLE);
        row.setOnClickListener(v -> listener.openBook(book));
        row.findViewById(R.id.item_imageMore_Book).setOnClickListener(v -> listener.showBookMenu(v, book));
    }
}

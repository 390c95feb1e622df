/*
 * Shows the books of the stored study class in a RecyclerView, with a progress bar until a
 * background load finishes. onCreateView inflates the layout, empties the shared static book list
 * and starts a BookLoadTask thread, which fills the list and later attaches the adapter on the UI
 * thread. Two static flags, booksChanged and DownloadActivity.downloadInProgress, are set outside
 * this class and make onResume refresh the adapter. openDownloadActivity and showSnackbar rely on
 * selectedBook and rootView, which onCreateView sets up.
 */
package app.books;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BookListAdapter;
import app.snackbar.SnackbarBuilder;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;
import com.BribeRio.curriculaofiraq.UI.DownloadActivity;
import com.androidadvance.topsnackbar.TSnackbar;

import java.util.ArrayList;

public class BooksFragment extends Fragment
{
    /**
     * Set to true by the favorites delete path and cleared in onResume only once an adapter
     * exists, so a resume before the load finishes leaves it pending.
     */
    public static boolean booksChanged;
    /**
     * Shared by every instance; BookLoadTask replaces it with the loaded list.
     */
    public static ArrayList<MyData> books;
    public MyData selectedBook;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public Context context;
    public View rootView;
    public BookListAdapter adapter;

    public BooksFragment(final Context context) {
        this.context = context;
    }

    /**
     * Sends the selected book to DownloadActivity with file_type 1 and a details text built from
     * its class, name and size. selectedBook must be set, which onCreateView does with an empty
     * MyData.
     */
    public static void openDownloadActivity(final BooksFragment fragment) {
        final Intent intent = new Intent(fragment.context, DownloadActivity.class);
        intent.putExtra("study_class", fragment.selectedBook.getStudyClass());
        intent.putExtra("file_link", fragment.selectedBook.getBookPath());
        intent.putExtra("file_link_telegram", fragment.selectedBook.getBookPath_Telegram());
        intent.putExtra("file_type", 1);
        intent.putExtra("file_details", "الصف: " + fragment.selectedBook.getStudyClass() + "\n\nكتاب: " + fragment.selectedBook.getBookName() + "\n\nحجم الكتاب: " + fragment.selectedBook.getBookSize());
        fragment.startActivity(intent);
    }

    @Override
    public final void onResume() {
        FavoritesFragment.currentCategory = "الكتب";
        // Sets the base Fragment's mCalled flag, which AndroidX checks after onResume returns.
        this.mCalled = true;
        if (DownloadActivity.downloadInProgress) {
            final BookListAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                DownloadActivity.downloadInProgress = false;
            }
        }
        if (BooksFragment.booksChanged) {
            final BookListAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
                BooksFragment.booksChanged = false;
            }
        }
    }

    public final void showSnackbar(final String s) {
        // Needs rootView from onCreateView; the snackbar is attached to its layoutBook view.
        final SnackbarBuilder snackbar = SnackbarBuilder.make((ConstraintLayout)this.rootView.findViewById(R.id.layoutBook), s);
        // SharedStateClickListener's onClick has no body, so the action runs no code of its own.
        snackbar.setAction(new SharedStateClickListener(0));
        final TSnackbar.SnackbarLayout layout = snackbar.layout;
        layout.getActionView().setTextColor(Color.WHITE);
        layout.setBackgroundColor(this.getResources().getColor(R.color.color_SnackBar));
        ((TextView)layout.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }

    public BooksFragment() {
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // A fragment remade through the no-argument constructor takes its host as context.
        if (this.context == null) this.context = this.host;
        this.rootView = layoutInflater.inflate(R.layout.frag_books, viewGroup, false);
        this.progressBar = this.rootView.findViewById(R.id.progressShowSubject);
        (this.recyclerView = this.rootView.findViewById(R.id.rv_Frag_Books)).setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        ((Toolbar)this.rootView.findViewById(R.id.details_toolbar)).setTitle(com.bumptech.glide.AppUtils.getString(this.context, "class"));
        this.selectedBook = new MyData();
        // Stays visible until the BookLoadTask type 1 step hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        // Emptied before the loader starts, so anything reading it during the load sees an empty
        // list rather than the previous one.
        BooksFragment.books = new ArrayList<MyData>();
        new Thread(new BookLoadTask(this, 0)).start();
        return this.rootView;
    }
}

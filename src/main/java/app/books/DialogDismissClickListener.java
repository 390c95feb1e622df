package app.books;

import android.view.View;

import app.ui.ActionDialog;

import com.BribeRio.curriculaofiraq.Models.MyData;

import java.util.ArrayList;

/**
 * Every type only dismisses the dialog; type 1 and the default behave alike.
 */
public final class DialogDismissClickListener implements View.OnClickListener
{
    public final ActionDialog dialog;
    public final int type;

    public DialogDismissClickListener(final ActionDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                // Reading the static field only forces class initialization.
                final ArrayList<MyData> allItems = MalazemFragment.allItems;
                this.dialog.dismiss();
                return;
            }
            case 0: {
                final ArrayList<MyData> books = BooksFragment.books;
                this.dialog.dismiss();
                return;
            }
            case 1: {
                final String currentCategory = FavoritesFragment.currentCategory;
                this.dialog.dismiss();
                return;
            }
        }
    }
}

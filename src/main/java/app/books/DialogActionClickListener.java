/*
 * Handles one click from a dialog, a bottom bar or a drawer control, chosen by type. owner and
 * target are untyped and each branch casts them, so a wrong pairing throws ClassCastException at
 * click time. Types 0–2 dismiss a delete dialog, delete the selected item's book through
 * BookFileManager, report the outcome in the owning fragment's snackbar and refresh that
 * fragment's list. Type 3 saves a switch state and type 4 opens the store from the drawer. Other
 * types forward the click to a wrapped listener and then dismiss the bottom bar.
 */
package app.books;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.bottombar.BaseBottomBar;
import app.bottombar.BottomBar;
import app.files.BookFileManager;
import app.ui.ActionDialog;

import com.BribeRio.curriculaofiraq.UI.MainActivity;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class DialogActionClickListener implements View.OnClickListener
{
    public final Object owner;
    public final Object target;
    public final int type;

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            default: {
                // Any type outside 0–4 lands here; the wrapped listener runs before the bar is
                // dismissed.
                final BaseBottomBar bar = (BottomBar)this.owner;
                final View.OnClickListener listener = (View.OnClickListener)this.target;
                listener.onClick(view);
                bar.dispatchDismiss(1);
                return;
            }
            case 0: {
                final BooksFragment booksFragment = (BooksFragment)this.owner;
                final ActionDialog dialog = (ActionDialog)this.target;
                dialog.dismiss();
                String s;
                // The key passed is the selected book's study class, and the adapter is notified
                // only when deleteBook reports success.
                if (BookFileManager.deleteBook(booksFragment.selectedBook.getStudyClass())) {
                    booksFragment.adapter.notifyDataSetChanged();
                    s = "تم حذف: ( " + booksFragment.selectedBook.getBookName() + " )";
                }
                else {
                    s = "لم يتم حذف الكتاب";
                }
                booksFragment.showSnackbar(s);
                return;
            }
            case 1: {
                final FavoritesFragment favoritesFragment = (FavoritesFragment)this.owner;
                final ActionDialog dialog = (ActionDialog)this.target;
                dialog.dismiss();
                if (BookFileManager.deleteBook(favoritesFragment.selectedItem.getStudyClass())) {
                    favoritesFragment.showSnackbar("تم حذف: ( " + favoritesFragment.selectedItem.getBookName() + " )");
                    // Reloads the favorites for the fragment's current type so the deleted entry
                    // drops out.
                    favoritesFragment.loadFavorites(favoritesFragment.currentType);
                    // Marks the books list stale so BooksFragment refreshes it when onResume runs.
                    BooksFragment.booksChanged = true;
                }
                else {
                    favoritesFragment.showSnackbar("لم يتم حذف الكتاب");
                }
                return;
            }
            case 2: {
                final MalazemFragment malazemFragment = (MalazemFragment)this.owner;
                final ActionDialog dialog = (ActionDialog)this.target;
                dialog.dismiss();
                if (BookFileManager.deleteBook(malazemFragment.selectedItem.getStudyClass())) {
                    malazemFragment.showSnackbar("تم حذف: ( " + malazemFragment.selectedItem.getBookName() + " )");
                    malazemFragment.adapter.notifyDataSetChanged();
                }
                else {
                    malazemFragment.showSnackbar("لم يتم حذف الكتاب");
                }
                return;
            }
            case 3: {
                final MainActivity mainActivity = (MainActivity)this.owner;
                final SwitchMaterial switchMaterial = (SwitchMaterial)this.target;
                final boolean checked = switchMaterial.isChecked();
                // apply() queues the write without blocking the click. The "swipe" boolean takes
                // the switch's checked state as read during this click.
                final SharedPreferences.Editor edit = mainActivity.getSharedPreferences("MyData_Saved", Context.MODE_PRIVATE).edit();
                edit.putBoolean("swipe", checked);
                edit.apply();
                return;
            }
            case 4: {
                final MainActivity mainActivity2 = (MainActivity)this.owner;
                final TextView textView = (TextView)this.target;
                // Hides the target label, then leaves through openPlayStore and closes all
                // drawers.
                textView.setVisibility(View.INVISIBLE);
                mainActivity2.openPlayStore();
                mainActivity2.drawerLayout.closeDrawers();
                return;
            }
        }
    }
    
    /**
     * The argument order is owner, type, target, which differs from the field order.
     */
    public DialogActionClickListener(final Object owner, final int type, final Object target) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }
}

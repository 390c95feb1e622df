package androidx.activity;

import android.app.Dialog;
import android.view.View;

import app.books.FavoritesFragment;

/**
 * R8 put some of the app's small runnables in this class. Kind 4 shows the favourites list built
 * by loadFavorites; kind 5 closes MainActivity's splash dialog.
 */
public final class AppRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AppRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                FavoritesFragment fragment = (FavoritesFragment) target;
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.progressBar.setVisibility(View.INVISIBLE);
                return;
            }
            default:
                ((Dialog) target).dismiss();
        }
    }
}

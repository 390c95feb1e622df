/*
 * Routes taps on the favorites screen to FavoritesFragment, using the action code it was built
 * with to decide what to do. Code 0 closes an open menu and code 1 toggles it. Codes 2, 3 and any
 * other value set the shared category label, load favorites of type 1, 2 or 3, and close the menu.
 */
package app.books;

import android.view.View;

public final class FavoriteClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final FavoritesFragment fragment;

    public FavoriteClickListener(FavoritesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FavoritesFragment fragment = this.fragment;
        // The flag works backwards: expanded is true while the menu is closed, because
        // collapseFabMenu sets it to true and expandFabMenu sets it to false.
        switch (action) {
            case 0:
                if (!fragment.expanded) fragment.collapseFabMenu();
                break;
            case 1:
                if (fragment.expanded) fragment.expandFabMenu();
                else fragment.collapseFabMenu();
                break;
            case 2:
                FavoritesFragment.currentCategory = "الكتب";
                fragment.loadFavorites(1);
                fragment.collapseFabMenu();
                break;
            case 3:
                FavoritesFragment.currentCategory = "الملازم";
                fragment.loadFavorites(2);
                fragment.collapseFabMenu();
                break;
            default:
                FavoritesFragment.currentCategory = "الفيديوهات";
                fragment.loadFavorites(3);
                fragment.collapseFabMenu();
                break;
        }
    }
}

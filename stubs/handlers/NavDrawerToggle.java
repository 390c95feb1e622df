// Stand-in for appcompat's ActionBarDrawerToggle: the action bar's home icon opens and closes the start drawer.
package handlers;

import android.app.ActionBar;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The arrow jumps between 0 and 1 only on open and close here, with no progress while sliding and
 * no action bar content descriptions, unlike appcompat's toggle.
 */
public class NavDrawerToggle implements DrawerLayout.DrawerListener {
    public final Activity activity;
    public final DrawerLayout drawerLayout;
    public DrawerArrowDrawable arrowDrawable;

    public NavDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        ActionBar bar = activity.getActionBar();
        arrowDrawable = new DrawerArrowDrawable(bar != null ? bar.getThemedContext() : activity);
    }

    /** Puts the icon on the action bar, drawn for the drawer's current state. */
    public void syncState() {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        arrowDrawable.setProgress(drawer != null && DrawerLayout.isDrawerOpen(drawer) ? 1 : 0);
        ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeAsUpIndicator(arrowDrawable);
        }
    }

    public void toggle() {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            return;
        }
        if (DrawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        } else {
            drawerLayout.openDrawer(drawer);
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        arrowDrawable.setProgress(1);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        arrowDrawable.setProgress(0);
    }
}

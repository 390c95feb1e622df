/*
 * Home screen. onCreate applies the saved night mode, starts two Firestore collection reads whose
 * results go to callbacks, fills the class spinner and restores the last choice, shows a first-run
 * walkthrough, migrates the local database while keeping favorites, shows a timed splash dialog,
 * and wires the navigation drawer and its header controls. The drawer toggle and navHeader set in
 * onCreate are later used by onOptionsItemSelected and showUpdateButton, so those must run after
 * onCreate. Back closes an open drawer first; otherwise it needs two presses within two seconds to
 * leave.
 */
package com.BribeRio.curriculaofiraq.UI;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.AppRunnable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.drawerlayout.widget.DrawerLayout;

import tasks.MainExecutors;

import showcase.ShowcaseConfig;
import showcase.ShowcaseView;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.AppUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.firestore.FirebaseFirestore;

import ui.BaseActivity;
import ui.ThemeHelper;
import app.ui.ViewerController;

import core.DefaultApp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import checks.Checks;

import app.ui.handlers.MainActivityCallback;
import app.ui.handlers.MainMenuClickListener;
import app.ui.handlers.FirstOpenHandler;
import handlers.NavDrawerToggle;

import app.books.DialogActionClickListener;
import app.books.SharedStateClickListener;

import app.curriculum.AppHelper;

import contracts.ResultContract;

import drawables.BadgeArrowDrawable;

import notices.NoticeBar;

import store.StoreRegistry;

@SuppressWarnings("unused")
public class MainActivity extends BaseActivity {
    public DrawerLayout drawerLayout;
    public ExtendedFloatingActionButton agreeButton;
    public Spinner classSpinner;
    public boolean isDrawerOpen;
    public NavDrawerToggle drawerToggle;
    /**
     * Milliseconds of the previous back press; it starts at 0, so the first press can never pass
     * the two-second test.
     */
    public long lastBackPressTime;
    public View navHeader;
    public boolean isLoaded;
    public String selectedClass;
    /**
     * Registered only below API 28, so on newer devices it stays null.
     */
    public ActivityResultLauncher resultLauncher;
    public boolean isSplashShown;
    /**
     * The spinner shows these names in order; since all 15 are distinct and non-empty, a spinner
     * position equals an index into this array.
     */
    public static final String[] classNames = { "الاول الابتدائي" ,
                    "الثاني الابتدائي" ,
                    "الثالث الابتدائي" ,
                    "الرابع الابتدائي" ,
                    "الخامس الابتدائي",
                    "السادس الابتدائي" ,
                    "الاول المتوسط" ,
                    "الثاني المتوسط" ,
                    "الثالث المتوسط" ,
                    "الرابع العلمي" ,
                    "الرابع الادبي",
                    "الخامس العلمي",
                    "الخامس الادبي",
                    "السادس العلمي",
                    "السادس الادبي" };

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The mode is set before super.onCreate and setContentView so the content is created under
        // it; a stored 1, or no value, gives mode 1, and any other value gives mode 2.
        if(getSharedPreferences("Books_of_Iraq", Context.MODE_PRIVATE).getInt("isNightOn", 1) == 1) {
            ThemeHelper.setNightMode(1);
        } else {
            ThemeHelper.setNightMode(2);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set layout, widgets, and data
        drawerLayout = findViewById(R.id.drawerLayout_Main);
        classSpinner = findViewById(R.id.spinner_Class);
        agreeButton = findViewById(R.id.fab_Main);

        // Load announce and messages
        DefaultApp app = DefaultApp.instance();
        app.checkActive();
        // The registry's cache is checked and filled while holding its lock, so every caller gets
        // the single instance stored under "(default)" instead of each creating its own.
        StoreRegistry registry = (StoreRegistry) app.components.get(StoreRegistry.class);
        Checks.notNull(registry, "Firestore component is not present.");
        FirebaseFirestore db;
        synchronized (registry) {
            db = (FirebaseFirestore) registry.instances.get("(default)");
            if (db == null) {
                db = FirebaseFirestore.newInstance(registry.context, registry.app, registry.authProvider,
                        registry.appCheckProvider, registry.metadataProvider);
                registry.instances.put("(default)", db);
            }
        }

        // Both reads run asynchronously; their listeners run on the main executor, so the
        // callbacks can touch views directly.
        db.ensureClientConfigured().collection("ABOUT").get()
                .addListener(MainExecutors.MAIN, new MainActivityCallback(this, 1));

        db.ensureClientConfigured().collection("MASSAGE").get()
                .addListener(MainExecutors.MAIN, new MainActivityCallback(this, 2));

        // Animation at the top of the screen
        LottieAnimationView animationView = findViewById(R.id.lottieAnimationView_Main);
        // Generate a random number between 1 and 5
        Random random = new Random();
        // nextInt(5) yields 0 to 4, so the value is 1 to 5, and 5 falls through to the final else.
        int randomNumber = random.nextInt(5) + 1;
        // Choose an animation based on the random number
        int animationResId;
        if (randomNumber == 1) {
            animationResId = R.raw.student1;
        } else if (randomNumber == 2) {
            animationResId = R.raw.student2;
        } else if (randomNumber == 3) {
            animationResId = R.raw.studying_online;
        } else if (randomNumber == 4) {
            animationResId = R.raw.studying_kids;
        } else {
            animationResId = R.raw.studying_abroad;
        }
        // Set the animation on the LottieAnimationView
        animationView.setAnimation(animationResId);

        // spinner
        // Skip duplicate and empty class names
        int length = classNames.length;
        // The contains check keeps the first copy of any repeated name, in array order.
        List<String> listOfClassesName = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            String name = classNames[i];
            if (!listOfClassesName.contains(name) && !name.isEmpty()) {
                listOfClassesName.add(name);
            }
        }

        // set Spinner the classes
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.bg_spinner_main, listOfClassesName);
        classSpinner.setAdapter(arrayAdapter);
        int getLastSavedClass = AppUtils.getInt(this, "CLASSES");
        // A saved index past the end resets to the first entry: with 15 names, a stored 15 gives
        // 16 > 15, so 0 is used, while 0 to 14 are kept.
        if (getLastSavedClass + 1 > classNames.length) {
            getLastSavedClass = 0;
        }
        classSpinner.setSelection(getLastSavedClass);

        // Show Wizard
        int getMode = AppUtils.getInt(this, "firstOpenApp");
        // Any stored value other than 1, including none, shows the walkthrough.
        if (getMode != 1) {
            // show Wizard layout
            LinearLayout layoutShowCase = findViewById(R.id.layout_StartApp);
            layoutShowCase.setVisibility(View.VISIBLE);

            // Customize the ShowCase
            ShowcaseConfig config = new ShowcaseConfig(layoutShowCase);
            config.delay = 100;
            config.animated = true;
            config.cancelable = false;
            config.overlay = true;
            config.textColor = R.color.white;
            config.backgroundColor = R.color.gnt_blue;
            FirstOpenHandler firstOpenHandler = new FirstOpenHandler(this, layoutShowCase);
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup contentView = decorView.findViewById(android.R.id.content);
            // The ShowcaseView is added to the decor view at match-parent size, so it sits above
            // the activity's content; FirstOpenHandler receives the walkthrough layout.
            decorView.addView(new ShowcaseView(this, decorView, contentView, config, firstOpenHandler), params);
        }

        // Upgrade.
        int databaseVersion = 2;
        int getDatabaseVersion = AppUtils.getInt(this, "DATABASE_VERSION");
        // Runs only while the stored version is below 2. The three favorite lists are read before
        // the file is deleted, because deleting the database discards them.
        if (databaseVersion > getDatabaseVersion) {
            AppHelper appHelper = AppHelper.getInstance(this);
            appHelper.openDatabase();
            ArrayList<MyData> favoriteItems_books = AppHelper.queryFavorites("BOOKS");
            ArrayList<MyData> favoriteItems_malazem = AppHelper.queryFavorites("MALAZEM");
            ArrayList<MyData> favoriteItems_All_Video = AppHelper.queryFavorites("All_Videos");
            appHelper.closeDatabase();

            // Delete to create new
            boolean deleted = deleteDatabase("MYDATA.db");
            // The version is saved only if deletion succeeded, so a failed delete repeats the
            // whole migration on the next launch.
            if (deleted) {
                AppUtils.putInt(databaseVersion, this, "DATABASE_VERSION");

                appHelper.openDatabase();

                // Each saved id is written back with "1" in its own table.
                for (int i = 0; i < favoriteItems_books.size(); i++) {
                    AppHelper.updateFavorite(favoriteItems_books.get(i).getId(), "1", "BOOKS");
                }
                for (int i = 0; i < favoriteItems_malazem.size(); i++) {
                    AppHelper.updateFavorite(favoriteItems_malazem.get(i).getId(), "1", "MALAZEM");
                }
                for (int i = 0; i < favoriteItems_All_Video.size(); i++) {
                    AppHelper.updateFavorite(favoriteItems_All_Video.get(i).getId(), "1", "All_Videos");
                }

                appHelper.closeDatabase();
            }
        }

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.splash_screen, null);
        // The dialog uses the full app theme and cannot be cancelled, so it covers the screen
        // until code closes it.
        Dialog dialog = new Dialog(MainActivity.this, R.style.AppTheme);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();

        agreeButton.setText("موافق");
        agreeButton.setOnClickListener(new MainMenuClickListener(this, 0));

        // The dialog is handed to an AppRunnable that the Handler runs 2000 ms later on the thread
        // that created the Handler.
        new Handler().postDelayed(new AppRunnable(5, dialog), 2000);

        // LottieAnimationView
        LottieAnimationView lottieAnimationView_Splash = view.findViewById(R.id.lottieAnimationView_Splash);
        lottieAnimationView_Splash.setSpeed(1);
        lottieAnimationView_Splash.setAnimation(R.raw.studying_boy_reading_splash);

        if (Build.VERSION.SDK_INT < 28) {
            // The key joins a fixed prefix with an increasing counter, so each registration gets a
            // unique key.
            resultLauncher = activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, new ResultContract(0),
                    new MainActivityCallback(this, 0));
        }

        // Menu
        NavigationView navigationView = findViewById(R.id.navigationView);
        // The drawer header is the first child of the navigation view's header container; all
        // header controls below are looked up inside it.
        navHeader = navigationView.presenter.headerContainer.getChildAt(0);

        // Navigate Drawer
        drawerToggle = new NavDrawerToggle(this, drawerLayout);
        // The listener list is created on first use, and syncState then aligns the toggle's icon
        // with the drawer's current state.
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(drawerToggle);
        drawerToggle.syncState();

        // Show the home button in the action bar
        ViewerController viewerController = getViewerController();
        Objects.requireNonNull(viewerController);
        ToolbarWidgetWrapper toolbarWrapper = (ToolbarWidgetWrapper) viewerController.decorToolbar;
        int displayOptions = toolbarWrapper.displayOptions;
        viewerController.displayHomeAsUpSet = true;
        // & binds tighter than |, so other options are kept and the bit is set: options 8 become 12.
        toolbarWrapper.setDisplayOptions(displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);

        // Night Mode
        SwitchMaterial switch_nightMode = navHeader.findViewById(R.id.nav_switch);
        switch_nightMode.setOnClickListener(new MainMenuClickListener(this, 1));
        // Shown as on only when the stored value is 2, which is the same value that selects night
        // mode 2 at the top of onCreate.
        switch_nightMode.setChecked(getSharedPreferences("Books_of_Iraq", MODE_PRIVATE).getInt("isNightOn", 1) == 2);

        // swipe
        SwitchMaterial switch_swipe = navHeader.findViewById(R.id.nav_Swipe);
        switch_swipe.setOnClickListener(new DialogActionClickListener(this, 3, switch_swipe));
        // Reads the same "swipe" flag that CategoryActivity applies to its pager, with the same
        // default of true.
        switch_swipe.setChecked(getSharedPreferences("MyData_Saved", Context.MODE_PRIVATE).getBoolean("swipe", true));

        // Other layout
        TextView tvSend = navHeader.findViewById(R.id.nav_Send);
        tvSend.setOnClickListener(new MainMenuClickListener(this, 2));

        TextView tvRate = navHeader.findViewById(R.id.nav_Rate);
        tvRate.setOnClickListener(new MainMenuClickListener(this, 3));

        TextView tvTelegram = navHeader.findViewById(R.id.nav_Telegram);
        tvTelegram.setOnClickListener(new MainMenuClickListener(this, 4));

        TextView tvFacebook = navHeader.findViewById(R.id.nav_Facebook);
        tvFacebook.setOnClickListener(new MainMenuClickListener(this, 5));

        TextView tvShare = navHeader.findViewById(R.id.nav_Share);
        tvShare.setOnClickListener(new MainMenuClickListener(this, 6));

        TextView tvVersion = findViewById(R.id.nav_tv_Version);
        String appVersion = "Version 2.2.0";
        tvVersion.setText(appVersion);

        TextView tvCopyright = findViewById(R.id.nav_tv_CopyRight);
        // The year comes from the device clock on every launch.
        String copyrightText = "Apps Developer R.K. " + Calendar.getInstance().get(Calendar.YEAR);
        tvCopyright.setText(copyrightText);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button toggles the drawer; every other item, or a null item, goes to the base
        // class.
        if (item != null && item.getItemId() == android.R.id.home) {
            drawerToggle.toggle();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showUpdateButton() {
        // Swaps a badge drawable in as the toggle's arrow; syncState redraws the toggle so the new
        // drawable appears.
        BadgeArrowDrawable drawableGray = new BadgeArrowDrawable(getViewerController().getThemeContext());
        drawerToggle.arrowDrawable = drawableGray;
        drawerToggle.syncState();

        // Set the badge text
        if (!Objects.equals(drawableGray.badgeText, "1")) {
            drawableGray.badgeText = "1";
            drawableGray.invalidateSelf();
        }

        TextView textViewUpdate = navHeader.findViewById(R.id.nav_Update);
        textViewUpdate.setVisibility(View.VISIBLE);
        textViewUpdate.setOnClickListener(new DialogActionClickListener(this, 4, textViewUpdate));
    }

    public final void showSnackbar(String message) {
        String okButtonText = "اغلاق";

        // This bar is anchored to the drawer layout; its children are colored white and its
        // background tinted the same way as in DownloadActivity.
        NoticeBar snackbar = NoticeBar.make(drawerLayout, message, 0);
        snackbar.setAction(okButtonText, new SharedStateClickListener(6));

        // Customize text color
        ((SnackbarContentLayout) snackbar.view.getChildAt(0))
                .getActionView().setTextColor(getResources().getColor(R.color.white));
        ((SnackbarContentLayout) snackbar.view.getChildAt(0))
                .getMessageView().setTextColor(getResources().getColor(R.color.white));
        snackbar.view.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_Layout_Stroke)));
        snackbar.show();
    }

    @Override
    public final void onBackPressed() {
        // The side the drawer opens from.
        View drawerView = drawerLayout.findDrawerWithGravity(Gravity.START);
        boolean isDrawerOpen = drawerView != null && DrawerLayout.isDrawerOpen(drawerView);
        // With a press at t=1000 ms, a second press at 2500 ms passes because 1000 + 2000 > 2500
        // and exits, while one at 3500 ms only shows the message again.
        if (isDrawerOpen)
            drawerLayout.closeDrawers();
        else if (lastBackPressTime + 2000 > System.currentTimeMillis())
            super.onBackPressed();
        else
            showSnackbar("اضغط مرة اخرى للخروج");

        // The time is stamped on every press, including one that only closed the drawer, so
        // another press within two seconds after closing exits at once.
        lastBackPressTime = System.currentTimeMillis();
    }

    public final void openPlayStore() {
        try {
            // The market scheme opens the store app; if no app handles it,
            // ActivityNotFoundException triggers the web page for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }
}

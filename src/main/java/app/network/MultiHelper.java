/*
 * Adapts one shared target object to many unrelated callback interfaces. Most methods cast target
 * to the type they need and act on it, and methods that serve several roles switch on the int
 * type. Constructors set target once, either from an explicit object or by building it from a key,
 * a content URI, a text view or a toggle group. A method called on an instance whose target has
 * another type therefore fails at its cast. Besides these adapters, the class names and writes
 * network cache files, copies streams to files with a pooled buffer, and drives the book and
 * favorites menus of the list fragments.
 */
package app.network;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.OnMenuItemClickListener;
import androidx.appcompat.widget.ComponentHolder;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.viewpager2.widget.ViewPager2;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.adapters.BookActionListener;
import app.ui.DispatchHolder;

import app.curriculum.AppHelper;
import app.books.BooksFragment;
import app.books.DialogActionClickListener;
import app.books.DialogDismissClickListener;
import app.books.FavoritesFragment;
import app.books.MalazemFragment;
import app.books.VideosFragment;
import app.files.BookFileManager;

import app.ui.ActionDialog;
import app.ui.DialogBuilder;
import app.ui.DialogParams;

import f2.SnackbarManager;
import f2.SnackbarManagerCallback;

import j.MenuPopupHelper;
import j.MenuBuilderCallback;
import j.MenuBuilder;

import j0.WindowInsetsCompat;
import j0.InsetsBuilderImpl20;
import j0.InsetsBuilderImpl29;
import j0.InsetsBuilderImpl30;
import j0.InsetsBuilderImpl;
import j0.OnApplyWindowInsetsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;

import k0.AccessibilityViewCommand;

import k2.EngineJob;
import k2.ResourceListener;

import l1.PageAccessibilityProvider;

import m2.PoolableDigestContainer;

import o2.MultiModelLoaderFactory;
import o2.LocalUriFetcherFactory;
import o2.UriLoader;
import o2.ModelLoaderFactory;

public class MultiHelper implements MenuItemHoverListener, MenuBuilderCallback, c0.StyleExtractor, AccessibilityViewCommand, BookActionListener, g4.OnDismissListener, b3.PoolFactory, o2.ByteArrayConverter, ModelLoaderFactory, i2.Encoder, LocalUriFetcherFactory, OnApplyWindowInsetsListener, j4.FabSize, q4.f_2, u4.ApplyFont {

    /**
     * Chooses the branch in methods that switch on it. It is public and not final, so code outside
     * the class can change it after construction, while target stays fixed.
     */
    public int type;
    /**
     * The one object that most methods cast to their own expected type. getWeight, isItalic,
     * convert, getDataClass, getLayoutParams and cacheFileName never read it.
     */
    public final Object target;

    /**
     * Keys 7, 20 and 21 build a special target. Any other key gets an empty ArrayDeque, and type
     * keeps the key as given.
     */
    public MultiHelper(final int key) {
        type=key;
        switch (key){

            case 7: {
                // Picks the newest insets builder the running SDK supports: one for 30 and up, one
                // for 29, one for 20 to 28, and the base builder below 20.
                if (Build.VERSION.SDK_INT >= 30) {
                    target = new InsetsBuilderImpl30();
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        target = new InsetsBuilderImpl29();
                    } else {
                        if (Build.VERSION.SDK_INT >= 20) {
                            target = new InsetsBuilderImpl20();
                        } else {
                            target = new InsetsBuilderImpl();
                        }
                    }
                }
            }
        break;

            case 20: {
                // The AppHelper is handed this object as well, so the two refer to each other.
                // build(MultiModelLoaderFactory) later passes this same AppHelper on when type is
                // 20.
                target = new AppHelper(20,this);
            }
        break;
            case 21 :{
                target = new HashMap<>();
            }
        break;
            default:
               target = new ArrayDeque<>();
        }

    }

    public MultiHelper(final int n, final Object target) {
        this.type = n;
        this.target = target;
    }

    /**
     * Type 8. On SDK 25 and later the content info uses the version-25 implementation; earlier
     * versions get the base one, with 7 and 0 passed through as they stand.
     */
    public MultiHelper(Uri contentUri, ClipDescription description, Uri linkUri) {
        type = 8;
        target = Build.VERSION.SDK_INT >= 25
                ? new m0.ContentInfoImpl25(contentUri, description, linkUri)
                : new e.ContentInfoBaseImpl(contentUri, description, linkUri, 7, 0);
    }

    public MultiHelper(TextView textView) {
        type = 10;
        // Null is rejected here, before any helper is built, so a bad argument fails at
        // construction rather than on first use.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new u0.EmojiTextViewHelper(textView);
    }

    /**
     * Stores the group itself as target under type 26, through the two-argument constructor.
     */
    public MultiHelper(MaterialButtonToggleGroup group) {
        this(26, group);
    }

    /**
     * Builds a cache file name from the URL: a fixed prefix, then the URL's word characters, then
     * the extension, with .temp placed before the extension when temp is set. The result is at
     * most 255 characters long.
     */
    public static String cacheFileName(final String url, final ExportFormat format, final boolean temp) {
        String extension = format.extension;
        if (temp) {
            extension = ".temp" + extension;
        }
        String name = url.replaceAll("\\W+", "");
        // The 13-character prefix plus 242 gives a limit of 255 characters in all. With .json the
        // name may hold 237 characters; with .temp.json, which is 10 characters long, it may hold
        // 232.
        final int maxLength = 242 - extension.length();
        // A longer name is replaced by its 32-digit MD5 hex string, so the name stays short but
        // still depends on the whole URL and not only on its start.
        if (name.length() > maxLength) {
            final MessageDigest md5;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException ex) {
                name = name.substring(0, maxLength);
                return androidx.activity.StringJoins.join("lottie_cache_", name, extension);
            }
            final byte[] digest = md5.digest(name.getBytes());
            final StringBuilder hashedName = new StringBuilder();
            for (int i = 0; i < digest.length; ++i) {
                // %02x keeps leading zeros, so each of the 16 digest bytes gives exactly two hex
                // digits; for example, byte 0x0a becomes 0a.
                hashedName.append(String.format("%02x", digest[i]));
            }
            name = hashedName.toString();
        }
        return androidx.activity.StringJoins.join("lottie_cache_", name, extension);
    }
    /**
     * Target must be m0.ContextHolder holding a Context. A regular file at this path is deleted so the
     * directory can be created. The mkdirs result is not checked.
     */
    public final File networkCacheDir() {
        final File file = new File(((m0.ContextHolder) target).context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Always writes under the temp name for the URL and format, inside networkCacheDir.
     * FileOutputStream replaces any file already at that path. The method returns that file, and
     * the caller's stream is read to its end and closed whether or not copying succeeds.
     */
    public final File writeTempCacheFile(String url, InputStream stream, ExportFormat format) throws IOException {
        String fileName = cacheFileName(url, format, true);
        File file = new File(networkCacheDir(), fileName);
        try {
            // If opening the output throws, the outer finally still closes the input stream.
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1; each chunk writes only the count
                // that was actually read.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }


    @Override
    public final void onDragStateChanged(int status) {
                // Switches on the status argument, not type. Status 0 runs the d check and the f
                // call while holding manager.lock, so both happen as one step. Statuses 1 and 2 pass
                // the callback to b without that lock; other values do nothing.
                switch (status){
                    case 0:{
                        final SnackbarManager manager = SnackbarManager.getInstance();
                        // target must be an f2.BaseTransientBottomBar. Its managerCallback is the
                        // key the shared SnackbarManager uses to recognise this bar.
                        final SnackbarManagerCallback callback = ((f2.BaseTransientBottomBar) target).managerCallback;
                        synchronized (manager.lock) {
                            if (manager.isCurrent(callback)) {
                                // The lock is held across both the check and the call, so the
                                // current snackbar cannot change between them.
                                manager.scheduleTimeout(manager.currentSnackbar);
                            }
                        }
                    }
                        break;
                    case 1:
                    case 2:{
                        // Pauses this bar's timeout; a later status 0 schedules it again through
                        // the branch above.
                        SnackbarManager.getInstance().pauseTimeout(((f2.BaseTransientBottomBar) target).managerCallback);
                    }
                }

    }

        @Override
        public final void onMenuModeChange(final MenuBuilder menu) {

                // Type 3 forwards to the view's menu callback when set. Type 4 acts only when the
                // toolbar's presenter is null or its overflow menu is not showing. Other types do nothing.
                switch (type) {
                    case 3: {
                        final MenuBuilderCallback callback = ((ActionMenuView) target).menuBuilderCallback;
                        if (callback != null) {
                            callback.onMenuModeChange(menu);
                        }
                    }
                    break;
                    case 4:
                        final Toolbar toolbar = (Toolbar) target;
                        final ActionMenuPresenter presenter = toolbar.menuView.presenter;
                        if (!(presenter != null && presenter.isOverflowMenuShowing())) {
                            final Iterator iterator = toolbar.menuHostHelper.menuProviders.iterator();
                            if (iterator.hasNext()) {
                                androidx.activity.StringJoins.failCast(iterator.next());
                                throw null;
                            }
                        }

                        break;
                }

        }
        /**
         * Always returns false, so no item is reported as consumed. Type 3 goes through the
         * listener's toolbar, type 4 does nothing, and every other type treats target as a
         * FavoritesFragment and acts on its selectedItem according to the chosen item id.
         */
        @Override
        public final boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem) {

            switch (type) {
                case 3: {
                    final OnMenuItemClickListener listener = ((ActionMenuView) target).onMenuItemClickListener;
                    if (listener == null) {
                        return false;
                    }

                    // The click listener must be an AppHelper whose own target is a Toolbar, or
                    // this cast fails.
                    AppHelper helper=(AppHelper)listener;

                    final Iterator iterator = ((Toolbar) helper.target).menuHostHelper.menuProviders.iterator();
                    if (iterator.hasNext()) {
                        androidx.activity.StringJoins.failCast(iterator.next());
                        throw null;
                    }

                    return false;
                }
                case 4: {
                    return false;
                }
                default: {
                    FavoritesFragment favoritesFragment= (FavoritesFragment) target;
                    new BookFileManager(favoritesFragment.context,favoritesFragment.selectedItem.getStudyClass());

                    Context context = favoritesFragment.context;

                    // Ids that match none of the cases below fall through with no action.
                    int menuItemId=menuItem.getItemId();

                    switch (menuItemId) {
                        case  R.id.menu_openBook:{

                            // A book whose file is missing starts a download; an existing one is
                            // opened with an external app.
                            if (!favoritesFragment.selectedItem.isBookExists()) {
                                FavoritesFragment.startDownload(favoritesFragment);
                            } else {
                                BookFileManager.openWithExternalApp();
                            }

                        }
                        break;
                        case R.id.menu_saveBook:{
                            // Saving happens only when the book file exists; otherwise this item
                            // does nothing.
                            if (favoritesFragment.selectedItem.isBookExists()) {
                                new BookFileManager(context, favoritesFragment.selectedItem.getStudyClass());
                                BookFileManager.saveBook();
                            }
                        }
                        break;
                        case R.id.menu_open_Telegram:{
                            com.bumptech.glide.AppUtils.openLink(context, favoritesFragment.rootView, favoritesFragment.selectedItem.getBookPath_Telegram());
                        }
                        break;
                        // This branch only removes favorites. When fav is not "1", it just opens
                        // and closes the database and notifies the adapter.
                        case R.id.menu_fav:{
                            AppHelper databaseAdapter = AppHelper.getInstance(context);
                            databaseAdapter.openDatabase();

                            boolean removed = false;
                            // currentType chooses the table and the in-memory list to clear: 1 for
                            // books, 2 for MALAZEM items, 3 for videos. Any other value leaves
                            // removed false, which brings up the failure snackbar.
                            if (favoritesFragment.selectedItem.getFav().equals("1")) {

                                if (favoritesFragment.currentType == 1) {
                                    removed = AppHelper.updateFavorite(favoritesFragment.selectedItem.getId(), "", "BOOKS");
                                    if (removed) {
                                        favoritesFragment.selectedItem.setFav("");
                                        // Matches on the id of the item at selectedItem's position
                                        // and clears only the first match, then sets that
                                        // fragment's changed flag.
                                        for (int i = 0; i < BooksFragment.books.size(); i++) {
                                            if (BooksFragment.books.get(i).getId() == favoritesFragment.items.get(favoritesFragment.selectedItem.getPosition()).getId()) {
                                                BooksFragment.books.get(i).setFav("");
                                                break;
                                            }
                                        }
                                        BooksFragment.booksChanged = true;
                                    }
                                } else if (favoritesFragment.currentType == 2) {
                                    removed = AppHelper.updateFavorite(favoritesFragment.selectedItem.getId(), "", "MALAZEM");
                                    if (removed) {
                                        favoritesFragment.selectedItem.setFav("");
                                        for (int i = 0; i < MalazemFragment.allItems.size(); i++) {
                                            if (MalazemFragment.allItems.get(i).getId() == favoritesFragment.items.get(favoritesFragment.selectedItem.getPosition()).getId()) {
                                                MalazemFragment.allItems.get(i).setFav("");
                                                break;
                                            }
                                        }
                                        MalazemFragment.needsRefresh = true;
                                    }
                                } else if (favoritesFragment.currentType == 3) {
                                    removed = AppHelper.updateFavorite(favoritesFragment.selectedItem.getId(), "", "All_Videos");
                                    if (removed) {
                                        favoritesFragment.selectedItem.setFav("");
                                        for (int i = 0; i < VideosFragment.allVideos.size(); i++) {
                                            if (VideosFragment.allVideos.get(i).id == favoritesFragment.items.get(favoritesFragment.selectedItem.getPosition()).getId()) {
                                                VideosFragment.allVideos.get(i).favorite = "";
                                                break;
                                            }
                                        }
                                        VideosFragment.needsRefresh = true;
                                    }
                                }

                                if (removed) {
                                    // Removal happens after the id lookups above, because they
                                    // read items at selectedItem's position.
                                    favoritesFragment.items.remove(favoritesFragment.selectedItem.getPosition());
                                    favoritesFragment.adapter.notifyDataSetChanged();

                                    // The empty-state text is rewritten either way: one message
                                    // when no favorites remain, and one naming currentCategory
                                    // when some do.
                                    if (favoritesFragment.items.size() == 0) {
                                        favoritesFragment.emptyText.setText("لا توجد مفضلة في " + FavoritesFragment.currentCategory);
                                    } else {
                                        favoritesFragment.emptyText.setText(FavoritesFragment.currentCategory + " المفضلة لكافة المراحل");
                                    }
                                }

                                if (!removed) {
                                    favoritesFragment.showSnackbar("لم تتم الازالة");
                                }


                            }

                            // Reached whether or not anything was removed, so the database is
                            // closed after every removal attempt.
                            databaseAdapter.closeDatabase();

                            // This notify runs even when the removal branch has already notified,
                            // so the list also refreshes when nothing changed.
                            favoritesFragment.adapter.notifyDataSetChanged();


                        }
                        break;

                        case R.id.menu_deleteBook:{
                           // Builds a confirmation dialog that cannot be cancelled. Its title,
                           // message, button labels and icon are set on the inflated layout before
                           // the dialog is created.
                           DialogBuilder dialogBuilderRc = new DialogBuilder(context, R.style.AlertDialogTheme);



                            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_simple, (ViewGroup) favoritesFragment.rootView.findViewById(R.id.layout));
                            ((DialogParams) dialogBuilderRc.params).cancelable = false;
                            dialogBuilderRc.setView(layout);

                            ((TextView) layout.findViewById(R.id.tv_Title)).setText("تحذير");

                            ((TextView) layout.findViewById(R.id.message)).setText("هل تريد حذف كتاب ( " + favoritesFragment.selectedItem.getBookName() + " )");
                            ((Button) layout.findViewById(R.id.btnPositive)).setText("نعم");
                            ((Button) layout.findViewById(R.id.btnNegative)).setText("الغاء");
                            ((ImageView) layout.findViewById(R.id.img_Dialog)).setImageResource(R.drawable.ic_warning);

                            final ActionDialog dialog = dialogBuilderRc.create();

                            // The positive button hands the fragment, the code 1 and the dialog to
                            // DialogActionClickListener; the negative button goes to
                            // DialogDismissClickListener with 1.
                            layout.findViewById(R.id.btnPositive).setOnClickListener(new DialogActionClickListener(favoritesFragment, 1, dialog));


                            layout.findViewById(R.id.btnNegative).setOnClickListener(new DialogDismissClickListener(dialog, 1));


                            // getWindow can be null, so the transparent background is set only
                            // when a window exists.
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            dialog.show();

                        }
                        break;

                    }
                    return false;}
            }
        }
        @Override
        public final boolean perform(View itemView) {
                     // Advances to the next page with animation, only when user input is enabled.
                     // The event is always reported as handled.
                     ViewPager2 pager = (ViewPager2) itemView;
                     // The current page is read from itemView, but the move is made on the
                     // adapter's own viewPager.
                     PageAccessibilityProvider adapter=(PageAccessibilityProvider) target;
                     final int nextItem = pager.getCurrentItem() + 1;
                     final ViewPager2 viewPager = adapter.viewPager;
                     if (viewPager.userInputEnabled) {
                         viewPager.setCurrentItem(nextItem, true);
                     }
             return true;
         }

        @Override
        public final int getWidth() {
                   // Measured width minus twice the collapsed padding, plus the extended paddings. For example,
                   // 200 - 2*16 + 8 + 8 = 184.
                   return ((ExtendedFloatingActionButton) this.target).getMeasuredWidth() - ((ExtendedFloatingActionButton) this.target).getCollapsedPadding() * 2 + ((ExtendedFloatingActionButton) this.target).extendedPaddingStart + ((ExtendedFloatingActionButton) this.target).extendedPaddingEnd;
        }

        @Override
        public final int getPaddingEnd() {
                   return ((ExtendedFloatingActionButton) target).extendedPaddingEnd;
        }

    /**
     * Copies the InputStream data into file through a 64 KB buffer borrowed from the array pool.
     * Returns true only when every byte was written and the output closed without error; the input
     * stream is left open for the caller.
     */
    @Override
    public final boolean encode(Object data, File file, i2.Options options) {
        InputStream is = (InputStream) data;
        l2.LruArrayPool arrayPool = (l2.LruArrayPool) target;
        byte[] buffer = (byte[]) arrayPool.get(65536 /* bytes */, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed close count as failure. The second close in
            // finally then has no effect on a stream that is already closed.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool on every path, after success and after failure
            // alike.
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override
    public final Object create() {
        // Type 17 builds EngineJob from the seven fields of the ComponentHolder target, in order. Any other type
        // returns a fresh SHA-256 wrapper. SHA-256 is required on every Java platform, so the
        // catch only rethrows unchecked.
        switch (type){
            case 17: {
                ComponentHolder parts = (ComponentHolder) target;
                // The casts follow EngineJob's parameter order: four executors, then the job
                // listener, the resource listener and the pool, taken from fields a to g.
                return new EngineJob((n2.GlideExecutor) parts.a,
                        (n2.GlideExecutor) parts.b,
                        (n2.GlideExecutor) parts.c,
                        (n2.GlideExecutor) parts.d,
                        (k2.EngineJobListener) parts.e,
                        (ResourceListener) parts.f,
                        (i0.Pool) parts.g);
            }
            default:
                try {
                    return new PoolableDigestContainer(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final o2.ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Type 20 passes the AppHelper target into o2.DataUrlLoader; any other type wraps this in UriLoader.
        switch (type){
                case 20: {
                    return new o2.DataUrlLoader(1,(AppHelper) target);
                }
                default:
                    return new UriLoader(this);
        }
    }

    @Override
    public final void apply(Typeface appliedFont) {
        r4.CollapsingTextHelper helper = (r4.CollapsingTextHelper) target;
        // recalculate(false) runs only when setCollapsedTypefaceInternal accepts the applied font.
        if (helper.setCollapsedTypefaceInternal(appliedFont)) {
            helper.recalculate(false);
        }
    }

    /**
     * Reads the weight straight from the given item, which must be a g0.FontInfo; target is not
     * used.
     */
    @Override
    public final int getWeight(Object item) {
        g0.FontInfo helper=(g0.FontInfo) item;
        return helper.weight;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        AppBarLayout appBarLayout=(AppBarLayout) target;

        // Only keep the insets when the bar fits system windows
        WindowInsetsCompat newInsets = j0.ViewFitsSystemWindows.getFitsSystemWindows(appBarLayout) ? insets : null;
        // The draw state and layout are redone only when the stored insets change, for example
        // from null to non-null when the bar starts fitting system windows.
        if (!i0.ObjectsCompat.equals(appBarLayout.lastInsets, newInsets)) {
            appBarLayout.lastInsets = newInsets;
            // Update the AppBarLayout's draw state using the new inset top
            appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
            // Trigger a layout pass
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged, even when null was stored because the bar
        // does not fit system windows.
        return insets;
    }

    @Override
    public final boolean isItalic(Object item) {
        g0.FontInfo helper=(g0.FontInfo) item;
        return helper.italic;
    }

    @Override
    public final Object convert(byte[] data) {
        // wrap shares the array with the buffer, so later writes to data show through it. The type
        // matches what getDataClass() reports.
        return ByteBuffer.wrap(data);
    }

    /**
     * Cancels any pending submenu hover work, finds the hovered menu among the menus being shown,
     * and schedules a runnable that carries the menu after it. Nothing is scheduled when the
     * hovered menu is not shown.
     */
    @Override
    public final void onItemHoverEnter(MenuBuilder menu, j.MenuItemImpl item) {
        j.CascadingMenuPopup adapter=(j.CascadingMenuPopup) target;
        Handler handler = adapter.subMenuHoverHandler;
        // A null token removes every pending callback and message, not only those for this menu,
        // so only the latest hover stays scheduled.
        handler.removeCallbacksAndMessages(null);

        // Find the position of the closing menu among the showing ones
        int size = adapter.showingMenus.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                // -1 marks a menu that is not among showingMenus.
                index = -1;
                break;
            }
            if (menu == ((j.CascadingMenuInfo) adapter.showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // Moves to the next showing menu. For example, with three menus shown and the hover on
        // index 0, nextInfo is entry 1; hovering the last menu gives null.
        index++;
        j.CascadingMenuInfo nextInfo = index < adapter.showingMenus.size() ? (j.CascadingMenuInfo) adapter.showingMenus.get(index) : null;
        j.SubmenuHoverRunnable runnable = new j.SubmenuHoverRunnable(this, nextInfo, item, menu, 0);
        long uptime = SystemClock.uptimeMillis() + 200L;
        // Posted with menu as the token, so onItemHoverExit can cancel just this runnable. The delay is 200 ms.
        adapter.subMenuHoverHandler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((j.CascadingMenuPopup) target).subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).extendedPaddingStart;
    }


    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    /**
     * Passes 0 to dispatchDismiss whatever view it is given.
     */
    @Override
    public final void onDismiss(final View view) {
        ((f2.BaseTransientBottomBar) target).dispatchDismiss(0);
    }

    /**
     * Creates a new fetcher for each uri, reading through target, which must be a ContentResolver.
     */
    @Override
    public final com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    /**
     * Returns a new wrap-content object on each call, so a caller can change it without affecting
     * other callers.
     */
    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    /**
     * Records the book as selected and stores its name under bookName before building the popup.
     * It then shapes the menu by whether the book file exists, whether getBookPath_Telegram is
     * empty, and whether fav is "1".
     */
    @Override
    public final void showBookMenu(View view, final MyData book) {
        BooksFragment booksFragment= (BooksFragment) target;
        booksFragment.selectedBook = book;

        com.bumptech.glide.AppUtils.putString(booksFragment.context, "bookName", booksFragment.selectedBook.getBookName());


        MenuBuilder menuBuilder = new MenuBuilder(booksFragment.context);
        new MenuInflater(booksFragment.context).inflate(R.menu.menu_subject, menuBuilder);
        MenuPopupHelper menuHelper =
                new MenuPopupHelper(booksFragment.context, menuBuilder, view);
        menuHelper.setForceShowIcon(true);

        // Without a local file, the open item becomes a download item, save and delete are hidden,
        // and menu_open_Telegram stays unless its path is empty. With the file present, that item
        // is always hidden.
        if (!booksFragment.selectedBook.isBookExists()) {

            menuBuilder.findItem(R.id.menu_openBook).setTitle("تنزيل الكتاب");
            menuBuilder.findItem(R.id.menu_openBook).setIcon(R.drawable.ic_download);
            menuBuilder.findItem(R.id.menu_saveBook).setVisible(false);
            menuBuilder.findItem(R.id.menu_deleteBook).setVisible(false);
        } else {
            menuBuilder.findItem(R.id.menu_open_Telegram).setVisible(false);
            menuBuilder.findItem(R.id.menu_openBook).setTitle("فتح من تطبيق اخر");
            menuBuilder.findItem(R.id.menu_saveBook).setTitle("حفظ الكتاب");
            menuBuilder.findItem(R.id.menu_deleteBook).setTitle("حذف الكتاب");
        }
        // Checked after the branch above, so an empty path hides the item in both cases;
        // getBookPath_Telegram must not return null.
        if(booksFragment.selectedBook.getBookPath_Telegram().isEmpty()){
            menuBuilder.findItem(R.id.menu_open_Telegram).setVisible(false);
        }

        // Only "1" counts as a favorite. Any other value, including an empty one, shows the add
        // title with the menu's own icon.
        if (booksFragment.selectedBook.getFav().equals("1")) {
            menuBuilder.findItem(R.id.menu_fav).setTitle("ازالة من المفضلة");
            menuBuilder.findItem(R.id.menu_fav).setIcon(R.drawable.ic_fav_filled_white);
        } else {
            menuBuilder.findItem(R.id.menu_fav).setTitle("اضافة الى المفضلة");
        }




        // Item clicks go to a DispatchHolder built with 10 and the fragment, not to this object.
        menuBuilder.callback = new DispatchHolder(10,booksFragment);

        menuHelper.show();
    }

    /**
     * Stores the selection and name in the same way as showBookMenu, then opens the book if its
     * file exists; otherwise it either shows a snackbar or starts the download screen.
     */
    @Override
    public final void openBook(final MyData book) {
        BooksFragment fragment = (BooksFragment) target;
        fragment.selectedBook = book;
        com.bumptech.glide.AppUtils.putString(fragment.context, "bookName", book.getBookName());
        if (!fragment.selectedBook.isBookExists()) {
            // An empty path means there is nothing to download, so a snackbar is shown; a null
            // path would throw here.
            if (fragment.selectedBook.getBookPath().equals("")) {
                fragment.showSnackbar("الكتاب غير متوفر");
            } else {
                BooksFragment.openDownloadActivity(fragment);
            }
        } else {
            new BookFileManager(fragment.context, book.getStudyClass());
            BookFileManager.openBook();
        }

    }

}

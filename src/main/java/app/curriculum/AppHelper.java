/*
 * Serves as many unrelated callbacks behind one class: the constructor fixes type, and target
 * holds the object that role works on, so each interface method casts target to what its own role
 * expects and only works on a helper built for that role. Several roles share the static database,
 * which openDatabase fills from a type-10 helper's DatabaseHelper and which queryFavorites and
 * updateFavorite then use until closeDatabase runs. Font loading uses findBestMatch to pick an
 * entry, then a temporary file or a resource to build the Typeface. For the map-backed role it
 * then records the font family under the Typeface's native handle. The latch-backed role releases
 * its waiters as soon as any task outcome arrives.
 */
package app.curriculum;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.OnMenuItemClickListener;
import androidx.lifecycle.MapHolder;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;
import com.google.android.material.behavior.SwipeDismissBehavior;

import app.ui.DispatchHolder;
import app.ui.ActionDialog;
import app.ui.DialogBuilder;
import app.ui.DialogParams;

import app.curriculum.LatchMarker;

import f2.l_2;

import g0.FontInfo;

import j.MenuPopupHelper;
import j.MenuPresenterCallback;
import j.SubMenuBuilder;
import j.MenuBuilderCallback;
import j.MenuBuilder;

import j0.ViewOffsets;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import k0.AccessibilityNodeInfoCompat;
import k0.NodeProviderBridge;
import k0.AccessibilityViewCommand;

import app.books.FavoritesFragment;
import app.books.MalazemFragment;
import app.books.DialogActionClickListener;
import app.books.DialogDismissClickListener;
import app.data.DatabaseHelper;
import app.files.BookFileManager;
import app.network.MultiHelper;

import o2.MultiModelLoaderFactory;
import o2.LocalUriFetcherFactory;
import o2.UriLoader;
import o2.ModelLoader;
import o2.ModelLoaderFactory;

// Shared implementation whose role is selected by the type passed to the constructor.
public class AppHelper implements MenuPresenterCallback, OnMenuItemClickListener, app.adapters.BookActionListener, MenuBuilderCallback, l_2, b3.PoolFactory, ModelLoaderFactory, o2.AssetFetcherFactory, LocalUriFetcherFactory, b4.OnSuccessListener, b4.OnFailureListener, b4.OnCanceledListener, AccessibilityViewCommand, u4.ApplyFont, pdf.PdfLoadConfig.DocumentSource, pdf.PdfLoadConfig.PageChangeListener {
    public static volatile AppHelper instance;
    /**
     * Shared by every helper. openDatabase sets it and queryFavorites and updateFavorite read it,
     * so those static methods throw NullPointerException if no openDatabase call has run first.
     */
    public static SQLiteDatabase database;
    /**
     * Filled once by getInstance with a type-10 helper built from the first context passed in;
     * contexts passed on later calls are not used.
     */
    public static AppHelper cachedInstance;
    public final int type;
    /**
     * The collaborator for the current role. A method called on a helper whose target is of
     * another class fails with ClassCastException at its cast.
     */
    public Object target;

    public AppHelper(int type) {
        this.type = type;
        // The type picks what target holds: 4 a ConcurrentHashMap, 6 a k0.NodeProviderBridge26 on API 26 and later
        // or a NodeProviderBridge before that, 24 an ArrayDeque, 28 leaves target null, and any other value a
        // HashSet.
        if (type != 4) {
            if (type != 6) {
                if (type != 24) {
                    if (type != 28) {
                        target = new HashSet<>();
                        return;
                    }
                    return;
                }
                target = new ArrayDeque<>(0);
                return;
            }
            target = Build.VERSION.SDK_INT >= 26 ? new k0.NodeProviderBridge26(this) : new NodeProviderBridge(this);
            return;
        }
        target = new ConcurrentHashMap<>();
    }

    /**
     * For roles whose collaborator the caller builds, such as a fragment, presenter, file or
     * resolver; nothing checks that the object matches the type.
     */
    public AppHelper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /** Type 25: the PDF file (target) that Show_PDF shows. */
    @Override
    public final File getFile() {
        return (File) target;
    }

    /** Type 13: Show_PDF (target) keeps the page under its class+book key. */
    @Override
    public final void onPageChanged(int page, int pageCount) {
        // Only the current page is stored; pageCount is not used here.
        com.BribeRio.curriculaofiraq.UI.Show_PDF pdf = (com.BribeRio.curriculaofiraq.UI.Show_PDF) target;
        com.bumptech.glide.AppUtils.putInt(page, pdf, pdf.prefKey);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    /**
     * Type 24 pool return: rawData and header are cleared before the entry is queued, so a queued
     * entry keeps no reference to its last data. The method is synchronized because the ArrayDeque
     * target has no locking of its own.
     */
    public final synchronized void release(h2.GifHeaderParser entry) {
        entry.rawData = null;
        entry.header = null;
        ((Queue) target).offer(entry);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // Closing a submenu also closes its root menu, with closeAll false, before the presenter's
        // own callback, if any, hears of the close.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((ActionMenuPresenter) target).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    /**
     * Returns false for the ActionMenuPresenter's own menu. For any other menu, its item id is recorded as openSubMenuId before
     * the callback is asked.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        if (menu == ((ActionMenuPresenter) target).menu) {
            return false;
        }
        ((ActionMenuPresenter) target).openSubMenuId = ((SubMenuBuilder) menu).item.id;
        MenuPresenterCallback callback = ((ActionMenuPresenter) target).callback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Lazily creates the shared database helper; every caller after the first gets the same
     * object.
     */
    public static AppHelper getInstance(Context context) {
        if (cachedInstance == null) {
            cachedInstance = new AppHelper(context);
        }
        return cachedInstance;
    }

    /**
     * The wrapper is read-only but still backed by the live set, so later additions to target show
     * through it; the lock covers only the wrapping.
     */
    public final Set snapshot() {
        Set unmodifiableSet;
        synchronized (((Set) target)) {
            unmodifiableSet = Collections.unmodifiableSet((Set) target);
        }
        return unmodifiableSet;
    }

    /**
     * Builds the popup for one item. The checks run in order and later ones override earlier ones.
     * So currentType 2 renames the open entry even for a downloaded book, and currentType 3 hides
     * open, save and Telegram whatever was set before.
     */
    @Override
    public final void showBookMenu(View view, MyData item) {
        // The chosen item is kept on the fragment and its name is saved under the key bookName
        // before the menu is built.
        FavoritesFragment fragment = (FavoritesFragment) target;
        fragment.selectedItem = item;
        com.bumptech.glide.AppUtils.putString(fragment.context, "bookName", fragment.selectedItem.getBookName());
        // collapseFabMenu runs only while expanded is false.
        if (!fragment.expanded) {
            fragment.collapseFabMenu();
        }
        Context context = fragment.context;
        MenuBuilder menu = new MenuBuilder(context);
        new MenuInflater(context).inflate(R.menu.menu_subject, menu);
        MenuPopupHelper popup = new MenuPopupHelper(context, menu, view);
        popup.setForceShowIcon(true);
        // A book not yet on disk turns the open entry into a download entry and hides save and
        // delete. A present book hides Telegram and gets open-elsewhere, save and delete titles.
        if (!fragment.selectedItem.isBookExists()) {
            menu.findItem(R.id.menu_openBook).setTitle("تنزيل الكتاب");
            menu.findItem(R.id.menu_openBook).setIcon(R.drawable.ic_download);
            menu.findItem(R.id.menu_saveBook).setVisible(false);
            menu.findItem(R.id.menu_deleteBook).setVisible(false);
        } else {
            menu.findItem(R.id.menu_open_Telegram).setVisible(false);
            menu.findItem(R.id.menu_openBook).setTitle("فتح من تطبيق اخر");
            menu.findItem(R.id.menu_saveBook).setTitle("حفظ الكتاب");
            menu.findItem(R.id.menu_deleteBook).setTitle("حذف الكتاب");
        }
        if (fragment.currentType == 2) {
            menu.findItem(R.id.menu_openBook).setTitle("تنزيل الملزمة\u200c");
            menu.findItem(R.id.menu_open_Telegram).setVisible(false);
        }
        if (fragment.currentType == 3) {
            menu.findItem(R.id.menu_openBook).setVisible(false);
            menu.findItem(R.id.menu_saveBook).setVisible(false);
            menu.findItem(R.id.menu_open_Telegram).setVisible(false);
        }
        // An empty Telegram path hides that entry whatever the branches above chose.
        if (fragment.selectedItem.getBookPath_Telegram().isEmpty()) {
            menu.findItem(R.id.menu_open_Telegram).setVisible(false);
        }
        // Only the exact flag "1" counts as a favourite; any other value, empty included, offers
        // adding.
        if (fragment.selectedItem.getFav().equals("1")) {
            menu.findItem(R.id.menu_fav).setTitle("ازالة من المفضلة");
            menu.findItem(R.id.menu_fav).setIcon(R.drawable.ic_fav_filled_white);
        } else {
            menu.findItem(R.id.menu_fav).setTitle("اضافة الى المفضلة");
        }
        // Item selections go to a MultiHelper of type 13 over the same fragment.
        menu.callback = new MultiHelper(13, fragment);
        popup.show();
    }

    /**
     * currentType 3 opens in YouTube and needs a network. Otherwise a present book is opened, a
     * non-empty path starts a download, and an empty path shows a not-available message.
     */
    @Override
    public final void openBook(MyData item) {
        FavoritesFragment fragment = (FavoritesFragment) target;
        fragment.selectedItem = item;
        com.bumptech.glide.AppUtils.putString(fragment.context, "bookName", item.getBookName());
        if (!fragment.expanded) {
            fragment.collapseFabMenu();
        }
        String message;
        if (fragment.currentType == 3) {
            // Video entries are opened in the YouTube app.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) fragment.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so no intent is sent.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                fragment.showSnackbar("لا يوجد اتصال بالانترنت");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.selectedItem.getBookPath()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage("com.google.android.youtube");
            // When the YouTube package is missing, the snackbar message set in the catch is shown
            // below instead.
            try {
                fragment.startActivity(intent);
                return;
            } catch (ActivityNotFoundException ex) {
                message = "تطبيق اليوتيوب غير مثبت";
            }
        } else {
            // A book already on disk is handed to BookFileManager.openBook and no download starts.
            if (fragment.selectedItem.isBookExists()) {
                new BookFileManager(fragment.context, fragment.selectedItem.getStudyClass());
                fragment.selectedItem.getBookPath();
                BookFileManager.openBook();
                return;
            }
            // A non-empty remote path starts the fragment's download; an empty one falls through
            // to the not-available snackbar.
            if (!fragment.selectedItem.getBookPath().equals("")) {
                FavoritesFragment.startDownload(fragment);
                return;
            }
            message = "الكتاب غير متوفر";
        }
        fragment.showSnackbar(message);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory factories) {
        // Type 19 loads from the AssetManager target and 22 from the Resources target through the
        // registered Uri-to-InputStream loader. Every other type gets UriLoader.
        switch (type) {
            case 19:
                return new o2.AssetUriLoader((AssetManager) target, this);
            case 20:
            case 21:
            default:
                return new UriLoader(this);
            case 22:
                return new o2.ResourceLoader((Resources) target, factories.build(Uri.class, InputStream.class));
        }
    }

    /**
     * Content-URI fetcher for the role whose target is a ContentResolver.
     */
    @Override
    public final com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver) target, uri, 1);
    }

    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    @Override
    public final void apply(Typeface typeface) {
        // recalculate runs only when setExpandedTypefaceInternal returns true.
        r4.CollapsingTextHelper textHelper = (r4.CollapsingTextHelper) target;
        if (textHelper.setExpandedTypefaceInternal(typeface)) {
            textHelper.recalculate(false);
        }
    }

    /**
     * The stream is copied to a temporary file because Typeface loads from a path. It returns null
     * when no temp file is available, the copy fails or a RuntimeException is thrown, and the
     * finally block deletes the file in every case once it exists.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File tempFile = p7.TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!p7.TypefaceCompatUtil.copyToFile(tempFile, inputStream)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Ranks the fonts with findBestMatch, using a MultiHelper of type 5 as the reader of each
     * entry's weight and italic flag.
     */
    public FontInfo findBestFont(int style, FontInfo[] fonts) {
        return (FontInfo) findBestMatch(fonts, style, new MultiHelper(5, this));
    }

    /**
     * Picks the closest entry and builds it from its resource, then caches it under the resource
     * uid. For the type 4 role it also maps the Typeface's native handle to fontFamily in the
     * ConcurrentHashMap target.
     */
    public Typeface createFromFontInfo(Context context, b0.FontFamilyFilesResourceEntry fontFamily, Resources resources, int style) {
        b0.FontFileResourceEntry bestEntry = (b0.FontFileResourceEntry) findBestMatch(fontFamily.entries, style, new DispatchHolder(4, this));
        if (bestEntry == null) {
            return null;
        }
        int resourceId = bestEntry.resourceId;
        String fileName = bestEntry.fileName;
        Typeface typeface = c0.TypefaceCompat.impl.createFromResource(context, resources, resourceId, fileName, style);
        if (typeface != null) {
            String cacheKey = c0.TypefaceCompat.createResourceUid(resources, resourceId, fileName, 0, style);
            c0.TypefaceCompat.typefaceCache.put(cacheKey, typeface);
        }
        long nativeInstance = getNativeInstance(typeface);
        // getNativeInstance returns 0 for a null Typeface or an unreadable field, so a failed
        // build is never recorded in the map.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) target).put(Long.valueOf(nativeInstance), fontFamily);
        }
        return typeface;
    }

    /**
     * Same temporary-file route as createFromStream, copying from a resource id instead of a
     * stream, with the same null results and delete in finally.
     */
    public Typeface createFromResource(Context context, Resources resources, int resourceId, String fileName, int style) {
        File tempFile = p7.TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!p7.TypefaceCompatUtil.copyToFile(tempFile, resources, resourceId)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException unused) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createFromFontFamily(Context context, FontInfo[] fonts, int style) {
        InputStream inputStream = null;
        // An empty font array yields null before any ranking.
        if (fonts.length < 1) {
            return null;
        }
        FontInfo bestFont = findBestFont(style, fonts);
        try {
            // An IOException while opening the best font's uri yields null, and closeQuietly runs
            // in finally even when inputStream is still null.
            inputStream = context.getContentResolver().openInputStream(bestFont.uri);
            return createFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            p7.TypefaceCompatUtil.closeQuietly(inputStream);
        }
    }

    /**
     * Collects one MyData per row whose _fav is "1", carrying only the id and the flag. No rows
     * gives an empty list, and the cursor is closed afterwards. It needs openDatabase first.
     */
    public static ArrayList queryFavorites(String table) {
        ArrayList arrayList = new ArrayList();
        Cursor rawQuery = database.rawQuery("SELECT _id FROM " + table + " WHERE _fav=?", new String[]{"1"});
        if (rawQuery != null && rawQuery.moveToFirst()) {
            do {
                arrayList.add(new MyData(rawQuery.getInt(rawQuery.getColumnIndexOrThrow("_id")), "1"));
            } while (rawQuery.moveToNext());
        }
        if (rawQuery != null) rawQuery.close();
        return arrayList;
    }

    /**
     * Throws IllegalArgumentException in three cases: no data:image prefix, no comma, or a header
     * before the first comma that does not end in ";base64". Base64 flag 0 is the default decoder.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {
        if (url.startsWith("data:image")) {
            // For example, "data:image/png;base64,AAAA" splits at the first
            // comma, the header ends with ";base64", and only the text after the comma is decoded.
            int indexOf = url.indexOf(',');
            if (indexOf == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            if (url.substring(0, indexOf).endsWith(";base64")) {
                return new ByteArrayInputStream(Base64.decode(url.substring(indexOf + 1), 0));
            }
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    /**
     * Type 10 role used by getInstance: target is the SQLiteOpenHelper that openDatabase opens.
     */
    public AppHelper(Context context) {
        this.type = 10;
        this.target = new DatabaseHelper(context);
    }

    public AppHelper(androidx.activity.StringJoins owner) {
        this.type = 21;
        this.target = new m2.ModelCacheStore(this);
    }

    /**
     * The map is copied before wrapping, so later changes to source.map do not reach this helper.
     */
    public AppHelper(MapHolder source) {
        this.type = 16;
        this.target = Collections.unmodifiableMap(new HashMap<>(source.map));
    }

    public AppHelper(com.bumptech.glide.AppUtils glide) {
        this.type = 3;
        this.target = glide;
    }

    /**
     * The count of 1 means the first success, failure or cancel callback releases every waiter;
     * later countDown calls change nothing.
     */
    public AppHelper(LatchMarker marker) {
        this.type = 26;
        this.target = new CountDownLatch(1);
    }

    /**
     * Returns true only when at least one row with that _id changed. The flag "1" marks a
     * favourite and the empty string clears it.
     */
    public static boolean updateFavorite(int id, String fav, String table) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_fav", fav);
        return database.update(table, contentValues, "_id=?", new String[]{String.valueOf(id)}) > 0;
    }

    public final void openDatabase() {
        // The writable database is stored in the static field, so every helper and static query
        // uses this handle.
        database = ((SQLiteOpenHelper) this.target).getWritableDatabase();
    }

    /**
     * Does nothing when no database was ever opened; the static field keeps its closed handle
     * afterwards.
     */
    public final void closeDatabase() {
        SQLiteClosable sQLiteClosable = database;
        if (sQLiteClosable != null) {
            sQLiteClosable.close();
        }
    }

    /**
     * Reads the private native_instance field of Typeface by reflection. It returns 0 for a null
     * Typeface or when the field is missing or inaccessible, and callers treat 0 as no handle.
     */
    public static long getNativeInstance(Typeface typeface) {
        if (typeface == null) {
            return 0L;
        }
        try {
            Field declaredField = Typeface.class.getDeclaredField("native_instance");
            declaredField.setAccessible(true);
            return ((Number) declaredField.get(typeface)).longValue();
        } catch (IllegalAccessException ex) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex);
            return 0L;
        } catch (NoSuchFieldException ex2) {
            Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", ex2);
            return 0L;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Handles the popup over a MalazemFragment; every branch returns false.
        Object obj = this.target;
        MalazemFragment malazemFragment = (MalazemFragment) obj;
        new BookFileManager(malazemFragment.context, malazemFragment.selectedItem.getStudyClass());
        switch (menuItem.getItemId()) {
            case R.id.menu_deleteBook:
                // A missing file only shows a snackbar. A present one opens a non-cancelable
                // confirm dialog whose positive button hands off to DialogActionClickListener with
                // code 2 and whose negative button dismisses it.
                if (!((MalazemFragment) obj).selectedItem.isBookExists()) {
                    ((MalazemFragment) obj).showSnackbar("الملزمة غير موجودة");
                } else {
                    MalazemFragment fragment = (MalazemFragment) obj;
                    Context context = fragment.context;
                    DialogBuilder builder = new DialogBuilder(context, R.style.AlertDialogTheme);
                    View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple, (ViewGroup) fragment.rootView.findViewById(R.id.layout));
                    ((DialogParams) builder.params).cancelable = false;
                    builder.setView(view);
                    ((TextView) view.findViewById(R.id.tv_Title)).setText("تحذير");
                    ((TextView) view.findViewById(R.id.message)).setText("هل تريد حذف ملزمة ( " + fragment.selectedItem.getBookName() + " )");
                    ((Button) view.findViewById(R.id.btnPositive)).setText("نعم");
                    ((Button) view.findViewById(R.id.btnNegative)).setText("الغاء");
                    ((ImageView) view.findViewById(R.id.img_Dialog)).setImageResource(R.drawable.ic_warning);
                    ActionDialog dialog = builder.create();
                    view.findViewById(R.id.btnPositive).setOnClickListener(new DialogActionClickListener(fragment, 2, dialog));
                    view.findViewById(R.id.btnNegative).setOnClickListener(new DialogDismissClickListener(dialog, 2));
                    // ColorDrawable(0) is fully transparent, so only the inflated layout is drawn;
                    // this is skipped when the dialog has no window.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.show();
                }
                return false;
            case R.id.menu_fav:
                // The favourite flag is toggled in the MALAZEM table through the shared database.
                // The in-memory flag changes only when the update touched a row, and the adapter
                // is refreshed in either case.
                AppHelper helper = getInstance(((MalazemFragment) obj).context);
                helper.openDatabase();
                if (!((MalazemFragment) obj).selectedItem.getFav().equals("1")) {
                    if (!updateFavorite(((MalazemFragment) obj).selectedItem.getId(), "1", "MALAZEM")) {
                        ((MalazemFragment) obj).showSnackbar("لم تتم الاضافة");
                    } else {
                        ((MalazemFragment) obj).selectedItem.setFav("1");
                    }
                } else if (!updateFavorite(((MalazemFragment) obj).selectedItem.getId(), "", "MALAZEM")) {
                    ((MalazemFragment) obj).showSnackbar("لم تتم الازالة");
                } else {
                    ((MalazemFragment) obj).selectedItem.setFav("");
                }
                helper.closeDatabase();
                ((MalazemFragment) obj).adapter.notifyDataSetChanged();
                return false;
            case R.id.menu_openBook:
                // A missing file starts the fragment's download; a present one is handed to an
                // external app.
                if (!((MalazemFragment) obj).selectedItem.isBookExists()) {
                    MalazemFragment.startDownload((MalazemFragment) obj);
                } else {
                    BookFileManager.openWithExternalApp();
                }
                return false;
            case R.id.menu_open_Telegram:
                MalazemFragment telegramFragment = (MalazemFragment) obj;
                // The Telegram entry only shows a message; nothing is opened.
                com.bumptech.glide.AppUtils.showMessage(telegramFragment.context, telegramFragment.recyclerView, "سيتم رفع الملازم على التيليجرام في الاصدار القادم\nان شاء الله");
                return false;
            case R.id.menu_saveBook:
                // Saving is skipped silently when the file is not on disk.
                if (!((MalazemFragment) obj).selectedItem.isBookExists()) {
                    return false;
                }
                MalazemFragment saveFragment = (MalazemFragment) obj;
                new BookFileManager(saveFragment.context, saveFragment.selectedItem.getStudyClass());
                BookFileManager.saveBook();
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final boolean perform(View view) {
        // The accessibility dismiss action does nothing unless the behavior accepts this view.
        if (!((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
            return false;
        }
        int flip = 0;
        boolean isRtl = j0.ViewLayoutDirection.getLayoutDirection(view) == 1;
        int swipeDirection = ((SwipeDismissBehavior) this.target).swipeDirection;
        // The view slides left for direction 0 in right-to-left layouts or direction 1 in
        // left-to-right ones, and right otherwise. For example, a view 300 wide with direction 0
        // in a left-to-right layout moves by +300.
        if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
            flip = 1;
        }
        int width = view.getWidth();
        if (flip != 0) {
            width = -width;
        }
        ViewOffsets.offsetLeftAndRight(view, width);
        // Alpha 0 hides the view once it has been moved off by its full width.
        view.setAlpha(0.0f);
        g4.OnDismissListener listener = ((SwipeDismissBehavior) this.target).listener;
        // Returns true once canSwipeDismissView accepts the view, whether or not a listener is set.
        if (listener != null) {
            listener.onDismiss(view);
            return true;
        }
        return true;
    }

    @Override
    public final Object create() {
        // Builds a DecodeJob from the disk cache provider and pool kept in the DecodeJobParts
        // target.
        b0.DecodeJobParts holder = (b0.DecodeJobParts) target;
        return new k2.DecodeJob((b.DiskCacheProvider) holder.diskCacheProvider, (i0.Pool) holder.pool);
    }

    @Override
    public final com.bumptech.glide.load.data.AssetPathFetcher buildFetcher(AssetManager assetManager, String path) {
        // Uses the AssetManager passed in, not target.
        return new com.bumptech.glide.load.data.AssetPathFetcher(assetManager, path, 1);
    }

    // Picks the entry whose weight and italic flag are closest to the requested style.
    public static Object findBestMatch(Object[] objArr, int style, c0.StyleExtractor styleReader) {
        // Bold asks for weight 700 instead of 400.
        int targetWeight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        // The italic request is a separate flag, compared only for equality with each candidate.
        boolean italic = (style & Typeface.ITALIC) != 0;
        Object obj = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object candidate : objArr) {
            // The weight gap is doubled and an italic mismatch adds 1, so weight always outweighs
            // slant. For BOLD|ITALIC the target is 700: a 700 upright entry scores 1, a 400 italic
            // entry scores 600.
            int score = (Math.abs(styleReader.getWeight(candidate) - targetWeight) * 2) + (styleReader.isItalic(candidate) == italic ? 0 : 1);
            // Only a strictly lower score replaces the pick, so a tie keeps the earlier entry; an
            // empty array returns null.
            if (obj == null || bestScore > score) {
                obj = candidate;
                bestScore = score;
            }
        }
        return obj;
    }
}

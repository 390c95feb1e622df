/*
 * Bundles callbacks for menus, insets, fonts, loaders, futures and content info behind one type
 * whose methods cast target to whatever the holder's kind implies, so a holder must only receive
 * calls that match the target it was built with. The kind-only constructor picks the backing
 * store: a TreeMap for kind 26 used by mergeChange, a HashMap for kind 27 used by addToCollection,
 * an AppHelper for kind 19, no target for kind 28, and an ArrayDeque otherwise, which acquire and
 * release use as a small object pool. Menu handlers read and update the selected book or video on
 * the target fragment and write favourites through AppHelper. The insets handlers record insets on
 * their target view and request layout.
 */
package app.ui;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.h1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import accessibility.ViewCommand;
import app.books.BooksFragment;
import app.books.DialogActionClickListener;
import app.books.DialogDismissClickListener;
import app.books.MalazemFragment;
import app.books.VideosFragment;
import app.curriculum.AppHelper;
import app.loader.TimeoutUrlLoader;
import change.ChangeType;
import change.DocumentChange;
import check.Assert;
import concurrent.BaseFuture;
import concurrent.Failure;
import coordinator.ChildLayoutParams;
import document.Document;
import document.DocumentKey;
import document.MutableDocument;
import document.ResourcePath;
import fab.SizeSource;
import graphics.InsetValues;
import c0.StyleExtractor;
import app.adapters.BookActionListener;
import menu.MenuCallback;
import menu.MenuModel;
import menu.PopupHelper;
import models.AssetFetcherFactory;
import models.AssetLoader;
import models.ByteConverter;
import models.DelegatingLoader;
import models.Loader;
import models.LoaderFactory;
import models.LoaderRegistry;
import models.ResourceLoader;
import models.UriFetcherFactory;
import navigation.InsetsFrameLayout;
import navigation.MenuPresenter;
import pager.PagerAccessibility;
import pages.PageListener;
import pool.PooledObject;
import provider.FontEntry;
import sheet.InsetsHolder;
import app.files.BookFileManager;
import task.SettableFuture;
import util.ObjectUtils;
import viewcompat.ContentInfoWrapper;
import viewcompat.InsetsCompat;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.ViewApi;
import viewcompat.ViewHelper;

import com.BribeRio.curriculaofiraq.Models.MyData;
import com.BribeRio.curriculaofiraq.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Queue;
import java.util.TreeMap;

// One holder for many small callbacks; kind selects which behaviour and which target type apply.
public class DispatchHolder implements h1_2, InsetsListener, StyleExtractor, ContentInfoWrapper, ViewCommand, MenuCallback, BookActionListener, PageListener, LoaderFactory, AssetFetcherFactory, ByteConverter, UriFetcherFactory, SizeSource {
    /**
     * Chooses the branch in methods that switch on it, such as 10 for book menus, 7 for drawers,
     * 15, 17 and 18 for loaders, and 3, 20 and 23 for insets; methods that don't switch ignore it.
     */
    public int kind;
    /**
     * Its runtime type must match the kind, since each method casts it without checking and a
     * mismatch raises ClassCastException.
     */
    public Object target;

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchHolder(int kind) {
        this.kind = kind;
        if (kind != 19) {
            switch (kind) {
                case 26:
                    target = new TreeMap<>();
                    break;
                case 27:
                    target = new HashMap<>();
                    break;
                case 28:
                    break;
                default:
                    target = new ArrayDeque<>();
                    break;
            }
        } else {
            target = new AppHelper((androidx.activity.StringJoins) null);
        }
    }

    public DispatchHolder(Object obj) {
        // Kind 28 leaves target null, and the argument is not stored.
        this(28);
    }

    public DispatchHolder(ContentInfo api31Impl) {
        this.kind = 5;
        // getClass throws NullPointerException on a null argument, so this constructor never wraps
        // null.
        api31Impl.getClass();
        this.target = (ContentInfo) api31Impl;
    }

    public final void setException(Exception exc) {
        SettableFuture future = (SettableFuture) this.target;
        Failure failure = new Failure(exc);
        // The compare-and-set from null to the Failure succeeds only while the future has no
        // value, so the first completion wins and complete is skipped for later ones.
        if (BaseFuture.helper.compareAndSetValue(future, null, failure)) {
            BaseFuture.complete(future);
        }
    }

    @Override
    public final void showBookMenu(View view, MyData myData) {
        ((MalazemFragment) this.target).selectedItem = myData;
        // Saves the selected book's name under the key bookName every time the menu opens.
        com.bumptech.glide.AppUtils.putString(((MalazemFragment) this.target).context, "bookName", ((MalazemFragment) this.target).selectedItem.getBookName());
        MalazemFragment malazemFragment = (MalazemFragment) this.target;
        MenuModel popupMenu = new MenuModel(malazemFragment.context);
        new MenuInflater(malazemFragment.context).inflate(R.menu.menu_subject, popupMenu);
        PopupHelper popupHelper = new PopupHelper(((MalazemFragment) this.target).context, popupMenu, view);
        popupHelper.setShowIcons(true);
        // The Telegram entry is hidden in this menu in every case.
        popupMenu.findItem(R.id.menu_open_Telegram).setVisible(false);
        // A book not yet on disk gets a download label and icon on the open entry, with save and
        // delete hidden; a present book keeps all three entries with new labels.
        if (!((MalazemFragment) this.target).selectedItem.isBookExists()) {
            popupMenu.findItem(R.id.menu_openBook).setTitle("تنزيل الملزمة\u200c");
            popupMenu.findItem(R.id.menu_openBook).setIcon(R.drawable.ic_download);
            popupMenu.findItem(R.id.menu_saveBook).setVisible(false);
            popupMenu.findItem(R.id.menu_deleteBook).setVisible(false);
        } else {
            popupMenu.findItem(R.id.menu_openBook).setTitle("فتح من تطبيق اخر");
            popupMenu.findItem(R.id.menu_saveBook).setTitle("حفظ الملزمة\u200c");
            popupMenu.findItem(R.id.menu_deleteBook).setTitle("حذف الملزمة\u200c");
        }
        // A fav value of "1" marks a favourite, so the entry offers removal with a filled icon;
        // any other value offers adding.
        if (((MalazemFragment) this.target).selectedItem.getFav().equals("1")) {
            popupMenu.findItem(R.id.menu_fav).setTitle("ازالة من المفضلة");
            popupMenu.findItem(R.id.menu_fav).setIcon(R.drawable.ic_fav_filled_white);
        } else {
            popupMenu.findItem(R.id.menu_fav).setTitle("اضافة الى المفضلة");
        }
        // Clicks are handled by an AppHelper built with 12 and the fragment, not by this holder.
        popupMenu.callback = new AppHelper(12, malazemFragment);
        popupHelper.show();
    }

    @Override
    public final boolean onMenuItemClick(MenuModel menuModel, MenuItem menuItem) {
        // Kind 10 serves the book list on a BooksFragment, and every other kind is treated as a
        // VideosFragment; both branches return false.
        switch (this.kind) {
            case 10:
                new BookFileManager(((BooksFragment) this.target).context, ((BooksFragment) this.target).selectedBook.getStudyClass());
                int itemId = menuItem.getItemId();
                if (itemId != R.id.menu_deleteBook) {
                    if (itemId != R.id.menu_fav) {
                        if (itemId != R.id.menu_openBook) {
                            // Telegram opens the book's Telegram path as a link; save runs only
                            // when the book file exists, and other ids do nothing.
                            if (itemId == R.id.menu_open_Telegram) {
                                BooksFragment fragment = (BooksFragment) this.target;
                                com.bumptech.glide.AppUtils.openLink(fragment.context, fragment.rootView, fragment.selectedBook.getBookPath_Telegram());
                            } else if (itemId == R.id.menu_saveBook && ((BooksFragment) this.target).selectedBook.isBookExists()) {
                                BooksFragment fragment = (BooksFragment) this.target;
                                new BookFileManager(fragment.context, fragment.selectedBook.getStudyClass());
                                BookFileManager.saveBook();
                            }
                        } else if (!((BooksFragment) this.target).selectedBook.isBookExists()) {
                            // The open entry sends a missing book to the download activity and
                            // hands an existing file to an external app.
                            BooksFragment.openDownloadActivity((BooksFragment) this.target);
                        } else {
                            BookFileManager.openWithExternalApp();
                        }
                    } else {
                        // Favourite toggling flips fav between "1" and empty in the BOOKS table;
                        // the in-memory book changes only when updateFavorite succeeds, otherwise
                        // a snackbar reports the failure. The database is closed and the adapter
                        // refreshed either way.
                        AppHelper instance = AppHelper.getInstance(((BooksFragment) this.target).context);
                        instance.openDatabase();
                        if (!((BooksFragment) this.target).selectedBook.getFav().equals("1")) {
                            if (!AppHelper.updateFavorite(((BooksFragment) this.target).selectedBook.getId(), "1", "BOOKS")) {
                                ((BooksFragment) this.target).showSnackbar("لم تتم الاضافة");
                            } else {
                                ((BooksFragment) this.target).selectedBook.setFav("1");
                            }
                        } else if (!AppHelper.updateFavorite(((BooksFragment) this.target).selectedBook.getId(), "", "BOOKS")) {
                            ((BooksFragment) this.target).showSnackbar("لم تتم الازالة");
                        } else {
                            ((BooksFragment) this.target).selectedBook.setFav("");
                        }
                        instance.closeDatabase();
                        ((BooksFragment) this.target).adapter.notifyDataSetChanged();
                    }
                } else if (!((BooksFragment) this.target).selectedBook.isBookExists()) {
                    ((BooksFragment) this.target).showSnackbar("الكتاب غير موجود");
                } else {
                    // Deleting an existing book first asks for confirmation in a custom dialog; a
                    // missing book only shows a snackbar.
                    BooksFragment fragment = (BooksFragment) this.target;
                    DialogBuilder builder = new DialogBuilder(fragment.context, R.style.AlertDialogTheme);
                    View inflate = LayoutInflater.from(fragment.context).inflate(R.layout.dialog_simple, (ViewGroup) fragment.rootView.findViewById(R.id.layout));
                    ((DialogParams) builder.params).cancelable = false;
                    builder.setView(inflate);
                    ((TextView) inflate.findViewById(R.id.tv_Title)).setText("تحذير");
                    ((TextView) inflate.findViewById(R.id.message)).setText("هل تريد حذف كتاب ( " + (fragment.selectedBook.getBookName() + " )"));
                    ((Button) inflate.findViewById(R.id.btnPositive)).setText("نعم");
                    ((Button) inflate.findViewById(R.id.btnNegative)).setText("الغاء");
                    ((ImageView) inflate.findViewById(R.id.img_Dialog)).setImageResource(R.drawable.ic_warning);
                    ActionDialog dialog = builder.create();
                    // The positive button runs the delete action through
                    // DialogActionClickListener, and the negative one dismisses the dialog.
                    inflate.findViewById(R.id.btnPositive).setOnClickListener(new DialogActionClickListener(fragment, 0, dialog));
                    inflate.findViewById(R.id.btnNegative).setOnClickListener(new DialogDismissClickListener(dialog, 0));
                    if (dialog.getWindow() != null) {
                        // A transparent window background lets the inflated layout supply the
                        // dialog's visible shape.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    dialog.show();
                }
                return false;
            default:
                new BookFileManager(((VideosFragment) this.target).context, ((VideosFragment) this.target).selectedVideo.studyClass);
                // Videos handle only the favourite entry, toggling favorite between "1" and empty
                // in the All_Videos table with the same success rules as books; other items are
                // ignored.
                if (menuItem.getItemId() == R.id.menu_fav) {
                    ((VideosFragment) this.target).database.openDatabase();
                    if (!((VideosFragment) this.target).selectedVideo.favorite.equals("1")) {
                        int videoId = ((VideosFragment) this.target).selectedVideo.id;
                        if (AppHelper.updateFavorite(videoId, "1", "All_Videos")) {
                            ((VideosFragment) this.target).selectedVideo.favorite = "1";
                        } else {
                            ((VideosFragment) this.target).showMessage("لم تتم الاضافة");
                        }
                    } else {
                        int videoId = ((VideosFragment) this.target).selectedVideo.id;
                        if (AppHelper.updateFavorite(videoId, "", "All_Videos")) {
                            ((VideosFragment) this.target).selectedVideo.favorite = "";
                        } else {
                            ((VideosFragment) this.target).showMessage("لم تتم الازالة");
                        }
                    }
                    ((VideosFragment) this.target).database.closeDatabase();
                    ((VideosFragment) this.target).adapter.notifyDataSetChanged();
                }
                return false;
        }
    }

    @Override
    public final boolean navigate(View view) {
        switch (this.kind) {
            case 7:
                // Closes the drawer holding view only when it is open and its lock mode is not 2;
                // otherwise the command is reported as not handled.
                if (!DrawerLayout.isDrawerOpen(view) || ((DrawerLayout) this.target).getDrawerLockMode(view) == 2) {
                    return false;
                }
                ((DrawerLayout) this.target).closeDrawer(view);
                return true;
            default:
                ViewPager2 viewPager2 = (ViewPager2) view;
                PagerAccessibility pagerAccessibility = (PagerAccessibility) this.target;
                // Steps back one page, e.g. from item 3 to 2 with smooth scrolling; when user
                // input is disabled nothing moves, yet true is still returned.
                int previousItem = viewPager2.getCurrentItem() - 1;
                ViewPager2 pager = pagerAccessibility.viewPager;
                if (!pager.userInputEnabled) {
                    return true;
                }
                pager.setCurrentItem(previousItem, true);
                return true;
        }
    }

    @Override
    public final void openBook(MyData myData) {
        ((MalazemFragment) this.target).selectedItem = myData;
        com.bumptech.glide.AppUtils.putString(((MalazemFragment) this.target).context, "bookName", myData.getBookName());
        // A book not on disk is downloaded when it has a path, while an empty path means nothing
        // is available and only a snackbar appears.
        if (!((MalazemFragment) this.target).selectedItem.isBookExists()) {
            if (((MalazemFragment) this.target).selectedItem.getBookPath().equals("")) {
                ((MalazemFragment) this.target).showSnackbar("الملزمة غير متوفرة");
                return;
            } else {
                MalazemFragment.startDownload((MalazemFragment) this.target);
                return;
            }
        }
        // An existing book is opened through a BookFileManager built for the selected study class.
        MalazemFragment malazemFragment = (MalazemFragment) this.target;
        new BookFileManager(malazemFragment.context, malazemFragment.selectedItem.getStudyClass());
        ((MalazemFragment) this.target).selectedItem.getBookPath();
        BookFileManager.openBook();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                // Kind 5 prints the wrapped ContentInfo; other kinds fall back to Object.toString.
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    public final PooledObject acquire() {
        PooledObject pooled;
        // The queue is locked for each poll and offer, so concurrent acquire and release calls
        // don't corrupt the deque; an empty pool yields a fresh PooledObject.
        synchronized (((Queue) this.target)) {
            pooled = (PooledObject) ((Queue) this.target).poll();
        }
        if (pooled == null) {
            pooled = new PooledObject();
        }
        return pooled;
    }

    public final void release(PooledObject pooled) {
        synchronized (((Queue) this.target)) {
            // The pool keeps at most 10 objects, and a release when 10 are already queued drops
            // the object.
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(pooled);
            }
        }
    }

    @Override
    public final Class getDataClass() {
        // Matches toStream, which turns byte arrays into InputStreams.
        return InputStream.class;
    }

    @Override
    public final void onMenuChanged(MenuModel menuModel) {
    }

    @Override
    public final Object toStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public void onPageChanged(int position) {
    }

    @Override
    public final int getCollapsedWidth() {
        // Width and height both use the collapsed size, so the collapsed button is square; start
        // and end padding likewise share one collapsed padding.
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final int getCollapsedHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final int getCollapsedPaddingStart() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher createDataFetcher(Uri uri) {
        // target must be the ContentResolver that the fetcher reads the uri through.
        return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver) this.target, uri, 0);
    }

    @Override
    public final Loader createLoader(LoaderRegistry registry) {
        // Kind 15 expects an AssetManager and passes this holder as the second argument, 17
        // expects Resources with a loader taken from the registry's Uri to AssetFileDescriptor
        // entry, and 18 wraps this holder; any other kind expects an AppHelper target, as the kind
        // 19 constructor supplies.
        switch (this.kind) {
            case 15:
                return new AssetLoader((AssetManager) this.target, this);
            case 17:
                return new ResourceLoader((Resources) this.target, registry.build(Uri.class, AssetFileDescriptor.class));
            case 18:
                return new DelegatingLoader(this);
            default:
                return new TimeoutUrlLoader((AppHelper) this.target);
        }
    }

    @Override
    public final int getCollapsedPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // Sizes the view from the two collapsed dimensions, for example 56 by 56 when the
        // collapsed size is 56.
        return new ViewGroup.LayoutParams(getCollapsedWidth(), getCollapsedHeight());
    }

    @Override
    public final InsetsCompat applyInsets(View view, InsetsCompat insets) {
        InsetsImpl impl = insets.impl;
        switch (this.kind) {
            case 3:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // All work is skipped when the insets equal those already recorded.
                if (!ObjectUtils.equal(coordinatorLayout.lastInsets, insets)) {
                    coordinatorLayout.lastInsets = insets;
                    // A positive top inset turns on the status bar background; the layout skips
                    // drawing only when there is no top inset and no background.
                    boolean hasTopInset = insets.getTopInset() > 0;
                    coordinatorLayout.drawStatusBarBackground = hasTopInset;
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        // The scan stops early once the insets report consumed.
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            if (ViewApi.getFitsSystemWindows(childAt) && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                // Returned as received, unlike kinds 20 and 23, which consume them.
                return insets;
            case 20:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                // A layout that does not fit system windows records null instead of the insets,
                // and layout is requested only when the recorded value changes.
                if (!ViewApi.getFitsSystemWindows(collapsingToolbarLayout)) {
                    insets = null;
                }
                if (!ObjectUtils.equal(collapsingToolbarLayout.lastInsets, insets)) {
                    collapsingToolbarLayout.lastInsets = insets;
                    collapsingToolbarLayout.requestLayout();
                }
                return impl.consume();
            case 23:
                InsetsFrameLayout frame = (InsetsFrameLayout) this.target;
                // The rect is created on first use and then overwritten with the four insets each
                // time.
                if (frame.insetsRect == null) {
                    frame.insetsRect = new Rect();
                }
                ((InsetsFrameLayout) this.target).insetsRect.set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(), insets.getBottomInset());
                MenuPresenter presenter = ((NavigationView) ((InsetsFrameLayout) this.target)).presenter;
                int top = insets.getTopInset();
                if (presenter.topInset != top) {
                    presenter.topInset = top;
                    // Top padding goes on the menu content only when there are no header views and
                    // applyTopInset is set; e.g. a top inset of 24 with no header gives padding
                    // 24, with a header 0, since headers get the insets from dispatchInsets below.
                    int paddingTop = presenter.headerContainer.getChildCount() == 0 && presenter.applyTopInset ? presenter.topInset : 0;
                    View menuView = presenter.contentView;
                    menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
                }
                View contentView = presenter.contentView;
                // The menu content's bottom padding always tracks the bottom inset.
                contentView.setPadding(0, contentView.getPaddingTop(), 0, insets.getBottomInset());
                ViewHelper.dispatchInsets(presenter.headerContainer, insets);
                ((InsetsFrameLayout) this.target).setWillNotDraw(impl.getSystemInsets().equals(InsetValues.EMPTY) || ((InsetsFrameLayout) this.target).foreground == null);
                // Drawing was just switched off when system insets are empty or no foreground
                // exists, and the view is redrawn on the next animation frame.
                ViewApi.postInvalidateOnAnimation((InsetsFrameLayout) this.target);
                return impl.consume();
            // Only bottom, left and right are copied before update; the top inset is not stored
            // here.
            default:
                ((InsetsHolder) this.target).bottomInset = insets.getBottomInset();
                ((InsetsHolder) this.target).leftInset = insets.getLeftInset();
                ((InsetsHolder) this.target).rightInset = insets.getRightInset();
                ((InsetsHolder) this.target).update();
                return insets;
        }
    }

    @Override
    public final boolean isItalic(Object font) {
        // font must be a FontEntry.
        return ((FontEntry) font).italic;
    }

    @Override
    public final int getWeight(Object font) {
        // As with isItalic, font must be a FontEntry.
        return ((FontEntry) font).weight;
    }

    @Override
    public final com.bumptech.glide.load.data.AssetPathFetcher createAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.AssetPathFetcher(assetManager, str, 0);
    }

    @Override
    public final int getSource2() {
        // These accessors require a ContentInfo target, as the ContentInfo constructor sets.
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    // Combines a new change with the one already recorded for the same document.
    public final void mergeChange(DocumentChange change) {
        Document document = change.document;
        DocumentKey key = ((MutableDocument) document).key;
        DocumentChange existing = (DocumentChange) ((TreeMap) this.target).get(key);
        // The first change for a key is stored as is.
        if (existing == null) {
            ((TreeMap) this.target).put(key, change);
            return;
        }
        ChangeType added = ChangeType.ADDED;
        ChangeType metadata = ChangeType.METADATA;
        ChangeType oldType = existing.type;
        ChangeType newType = change.type;
        // After a METADATA change, any new change other than ADDED simply replaces it.
        if (newType == added || oldType != metadata) {
            ChangeType removed = ChangeType.REMOVED;
            // A METADATA change keeps the earlier type with the new document, e.g. ADDED then
            // METADATA stays ADDED.
            if (newType == metadata && oldType != removed) {
                change = new DocumentChange(oldType, document);
            } else {
                ChangeType modified = ChangeType.MODIFIED;
                // MODIFIED twice stays MODIFIED, and ADDED then MODIFIED stays ADDED with the
                // newer document.
                if (newType == modified && oldType == modified) {
                    change = new DocumentChange(modified, document);
                } else if (newType == modified && oldType == added) {
                    change = new DocumentChange(added, document);
                } else {
                    // ADDED then REMOVED cancels out, so the key is dropped.
                    if (newType == removed && oldType == added) {
                        ((TreeMap) this.target).remove(key);
                        return;
                    }
                    if (newType == removed && oldType == modified) {
                        // MODIFIED then REMOVED keeps the earlier document under REMOVED.
                        change = new DocumentChange(removed, existing.document);
                    } else {
                        // REMOVED then ADDED becomes MODIFIED; every other pair, such as ADDED
                        // twice or METADATA after REMOVED, fails the assertion.
                        if (newType != added || oldType != removed) {
                            Assert.fail("Unsupported combination of changes %s after %s", newType, oldType);
                            throw null;
                        }
                        change = new DocumentChange(modified, document);
                    }
                }
            }
        }
        ((TreeMap) this.target).put(key, change);
    }

    public final boolean addToCollection(ResourcePath collectionPath) {
        // A collection path has an odd number of segments; e.g. rooms/r1/messages gives id
        // messages and parent rooms/r1.
        Assert.hardAssert(collectionPath.length() % 2 == 1, "Expected a collection path.");
        String collectionId = collectionPath.lastSegment();
        ResourcePath parentPath = (ResourcePath) collectionPath.parent();
        HashSet set = (HashSet) ((HashMap) this.target).get(collectionId);
        if (set == null) {
            set = new HashSet<>();
            ((HashMap) this.target).put(collectionId, set);
        }
        // Returns true only when this parent was not yet recorded under that collection id; an
        // unseen id first gets a new set.
        return set.add(parentPath);
    }
}

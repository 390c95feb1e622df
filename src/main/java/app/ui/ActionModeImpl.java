/*
 * Runs an action mode whose title, subtitle, custom view and menu live on the controller's context
 * bar view, so the getters read them back from that view rather than from fields. The constructor
 * builds a MenuModel that reports clicks and changes back here, and those are forwarded to the
 * ModeCallback. finish acts only while this mode is the controller's current mode. It either ends
 * the callback at once or hands mode and callback to the controller, then nulls the callback so
 * later clicks return false and menu changes are ignored.
 */
package app.ui;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import actionmode.ActionModeBase;
import actionmode.ModeCallback;
import actionmode.ModeMenuInflater;
import menu.MenuCallback;
import menu.MenuModel;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback {
    public ModeCallback callback;
    /**
     * Held weakly so the mode does not keep the view alive; getCustomView returns null before
     * setCustomView is called or after the view is collected.
     */
    public WeakReference customViewRef;
    public final Context context;
    public final ViewerController controller;
    public final MenuModel menu;

    public ActionModeImpl(ViewerController controller, Context context, CallbackWrapper callback) {
        this.controller = controller;
        this.context = context;
        this.callback = callback;
        MenuModel menuModel = new MenuModel(context);
        menuModel.defaultShowAs = 1;
        this.menu = menuModel;
        // Routes the menu's item clicks and change notices to onMenuItemClick and onMenuChanged
        // below.
        menuModel.callback = this;
    }

    @Override
    public final void finish() {
        ViewerController owner = this.controller;
        // A mode that is no longer current is left alone, so a second finish call does nothing.
        if (owner.currentMode == this) {
            boolean hiddenByApp = owner.hiddenByApp;
            boolean hiddenBySystem = owner.hiddenBySystem;
            // While the bar is hidden, keep the mode so its callback is finished later.
            if ((hiddenByApp || hiddenBySystem) ? false : true) {
                this.callback.onDestroy(this);
            } else {
                owner.deferredMode = this;
                owner.deferredCallback = this.callback;
            }
            // Dropping the callback is what makes onMenuItemClick return false and onMenuChanged
            // return early for a finished mode.
            this.callback = null;
            owner.animateToMode(false);
            ActionBarContextView actionBarContextView = owner.contextView;
            if (actionBarContextView.close == null) {
                actionBarContextView.killMode();
            }
            // Restores the overlay's hide-on-scroll setting from the controller's stored value now
            // that the mode is gone.
            owner.overlayLayout.setHideOnContentScrollEnabled(owner.hideOnContentScroll);
            owner.currentMode = null;
        }
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ModeMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.controller.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.controller.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.controller.currentMode == this) {
            MenuModel menuModel = this.menu;
            // Menu updates are suspended while the callback prepares the menu, and resumed in
            // finally so an exception from onPrepare cannot leave the menu suspended.
            menuModel.suspendUpdates();
            try {
                this.callback.onPrepare(this, menuModel);
            } finally {
                menuModel.resumeUpdates();
            }
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.controller.contextView.titleOptional;
    }

    @Override
    public final boolean onMenuItemClick(MenuModel menuModel, MenuItem menuItem) {
        ModeCallback modeCallback = this.callback;
        if (modeCallback != null) {
            return modeCallback.onItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuChanged(MenuModel menuModel) {
        if (this.callback == null) {
            return;
        }
        // Re-runs the callback's prepare step through invalidate, then opens the overflow menu
        // when the context view has a presenter.
        invalidate();
        androidx.appcompat.widget.ActionMenuPresenter presenter = this.controller.contextView.actionMenuPresenter;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final void setCustomView(View view) {
        this.controller.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.controller.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setSubtitleById(int resId) {
        // Resolves the resource id with the controller's context, then takes the same path as
        // setSubtitle; setTitleById does the same for titles.
        setSubtitle(this.controller.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.controller.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleById(int resId) {
        setTitle(this.controller.context.getResources().getString(resId));
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Kept both in the inherited field and on the view; isTitleOptional reads the view's
        // value, not this field.
        this.titleOptional = titleOptional;
        this.controller.contextView.setTitleOptional(titleOptional);
    }
}

// Stand-in for material's NavigationView: the drawer panel; its XML children become the header.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import app.ui.DispatchHolder;
import navigation.InsetsFrameLayout;
import navigation.MenuPresenter;
import viewcompat.ViewHelper;

/**
 * Inflated XML children are moved into the header container here, while material's NavigationView
 * takes its header from the headerLayout attribute or addHeaderView.
 */
public class NavigationView extends InsetsFrameLayout {
    public final MenuPresenter presenter;
    final ScrollView scroll;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = new MenuPresenter(context);
        scroll = new ScrollView(context);
        scroll.addView(presenter.contentView);
        addView(scroll);
        ViewHelper.setInsetsListener(this, new DispatchHolder(23, this));
    }

    /** Moves the inflated children into the header container. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int n = getChildCount() - 1; n >= 0; n--) {
            View child = getChildAt(n);
            if (child != scroll) {
                removeViewAt(n);
                presenter.headerContainer.addView(child, 0);
            }
        }
    }
}

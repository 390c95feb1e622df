// Stand-in for material's CollapsingToolbarLayout: a FrameLayout that keeps its last window insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ui.DispatchHolder;
import viewcompat.InsetsCompat;
import viewcompat.ViewHelper;

public class CollapsingToolbarLayout extends FrameLayout {
    /** The last insets kept (null when it does not fit system windows). */
    public InsetsCompat lastInsets;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.setInsetsListener(this, new DispatchHolder(20, this));
    }
}

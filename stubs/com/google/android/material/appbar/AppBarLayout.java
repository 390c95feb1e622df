// Stand-in for material's AppBarLayout: a vertical LinearLayout with its status-bar foreground and insets.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.network.MultiHelper;
import j0.WindowInsetsCompat;
import viewcompat.ViewHelper;

public class AppBarLayout extends LinearLayout {
    /** The last insets kept (null when it does not fit system windows). */
    public WindowInsetsCompat lastInsets;
    /** The status-bar foreground, drawn over the top inset. */
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewHelper.setInsetsListener(this, new MultiHelper(2, this));
    }

    public int getTopInset() {
        return lastInsets != null ? lastInsets.getTopInset() : 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (statusBarForeground != null && getTopInset() > 0) {
            statusBarForeground.setBounds(0, 0, getWidth(), getTopInset());
            statusBarForeground.draw(canvas);
        }
    }
}

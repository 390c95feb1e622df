// Stand-in for material's ExtendedFloatingActionButton: a Button with an icon that shrinks and extends.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;

import app.network.MultiHelper;
import app.ui.DispatchHolder;
import j4.FabSize;

public class ExtendedFloatingActionButton extends Button {
    /** Extended padding start and end. */
    public int extendedPaddingStart, extendedPaddingEnd;
    /** Shrink and extend strategies, run by performMotion(...). */
    public final Object shrinkStrategy, extendStrategy;

    public ExtendedFloatingActionButton(Context context) {
        this(context, null);
    }

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        extendedPaddingStart = getPaddingStart();
        extendedPaddingEnd = getPaddingEnd();
        shrinkStrategy = new SizeChange(new DispatchHolder(16, this));
        extendStrategy = new SizeChange(new MultiHelper(16, this));
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    int iconSize() {
        Drawable icon = getCompoundDrawablesRelative()[0];
        return icon != null ? icon.getIntrinsicWidth() : Math.round(24 * getResources().getDisplayMetrics().density);
    }

    /** The collapsed button is a square of the icon plus the smaller side padding on each side. */
    public int getCollapsedSize() {
        return getCollapsedPadding() * 2 + iconSize();
    }

    public int getCollapsedPadding() {
        return Math.min(getPaddingStart(), getPaddingEnd());
    }

    /** Runs a strategy (shrink or extend) now: the size's layout params and paddings. */
    public void performMotion(Object strategy) {
        SizeChange change = (SizeChange) strategy;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        ViewGroup.LayoutParams target = change.size.getLayoutParams();
        lp.width = target.width;
        lp.height = target.height;
        setPaddingRelative(change.size.getPaddingStart(), getPaddingTop(), change.size.getPaddingEnd(), getPaddingBottom());
        setLayoutParams(lp);
    }

    static final class SizeChange {
        final FabSize size;

        SizeChange(FabSize size) {
            this.size = size;
        }
    }
}

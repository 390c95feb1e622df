// Stand-in for material's TabLayout: a row of text tabs; selecting one tells the selected-tab listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Extends LinearLayout here, not HorizontalScrollView, so tabs share the width equally and never
 * scroll. There is no indicator: setScrollPosition marks the tab at the rounded position as
 * selected at full alpha, dims the others to 0.6, and ignores both boolean flags.
 */
public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> tabs = new ArrayList<>();
    /** Selected-tab listeners. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    public Tab selected;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        default void onTabUnselected(Tab tab) {
        }

        default void onTabReselected(Tab tab) {
        }
    }

    public class Tab {
        public final TextView view = new TextView(getContext());
        public int position = -1;

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public void select() {
            selectTab(this);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setOnClickListener(v -> tab.select());
        return tab;
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void selectTab(Tab tab) {
        Tab old = selected;
        ArrayList<OnTabSelectedListener> listeners = new ArrayList<>(selectedListeners);
        if (tab == old) {
            for (OnTabSelectedListener l : listeners) {
                l.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        setScrollPosition(tab.position, 0, true, true);
        for (OnTabSelectedListener l : listeners) {
            if (old != null) {
                l.onTabUnselected(old);
            }
            l.onTabSelected(tab);
        }
    }

    /** Marks the tab at the position as the selected one on screen. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedText, boolean updateIndicator) {
        int shown = Math.round(position + offset);
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == shown);
            tab.view.setAlpha(tab.position == shown ? 1 : 0.6f);
        }
    }
}

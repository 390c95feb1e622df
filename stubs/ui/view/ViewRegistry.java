// Stand-in for the view-compat library's per-view registry (one map with viewcompat.ViewHelper's).
package ui.view;

import java.util.WeakHashMap;

import viewcompat.ViewHelper;

public final class ViewRegistry {
    public static final WeakHashMap views = ViewHelper.viewRegistry;
}

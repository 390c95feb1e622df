package compat;

import android.view.WindowManager;

// Lets the window draw into the display cutout on the short edges (API 28+).
public final class DisplayCutouts {
    public static void apply(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}

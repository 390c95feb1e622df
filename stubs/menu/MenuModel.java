// Stand-in for appcompat's MenuBuilder under its readable name (j.MenuBuilder, its callback, update suspension).
package menu;

import android.content.Context;

import j.MenuBuilder;

public class MenuModel extends MenuBuilder {
    public int defaultShowAs;

    public MenuModel(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        if (!suspended) {
            suspended = true;
            changedWhileSuspended = false;
        }
    }

    /** Changes made while suspended are dispatched once now. */
    public void resumeUpdates() {
        suspended = false;
        if (changedWhileSuspended) {
            changedWhileSuspended = false;
            changed();
        }
    }
}

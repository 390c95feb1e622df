// Stand-in for appcompat's MenuBuilder under its readable name (j.o_2 with callback and update suspension).
package menu;

import android.content.Context;

import j.m_2;
import j.o_2;

public class MenuModel extends o_2 {
    public m_2 callback;
    public int defaultShowAs;

    public MenuModel(Context context) {
        super(context);
    }

    @Override
    public m_2 callback() {
        return e != null ? e : callback;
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

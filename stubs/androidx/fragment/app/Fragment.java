// Stand-in for androidx.fragment's Fragment: a page whose view comes from v(), started by C(), resumed by A().
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    // mCalled: the lifecycle calls set it.
    public boolean E;
    // The hosting activity; the pager (the fragment manager here) sets it before v().
    public Context host;

    // onCreateView
    public View v(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    // onStart
    public void C() {
        E = true;
    }

    // onResume
    public void A() {
        E = true;
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}

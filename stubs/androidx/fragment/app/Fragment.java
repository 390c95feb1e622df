// Stand-in for androidx.fragment's Fragment: a page whose view comes from onCreateView(), started by onStart(), resumed by onResume().
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    // The lifecycle calls set it.
    public boolean mCalled;
    // The hosting activity; the pager (the fragment manager here) sets it before onCreateView().
    public Context host;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}

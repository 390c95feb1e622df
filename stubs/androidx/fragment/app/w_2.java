// Stand-in for androidx.fragment's FragmentActivity: a plain platform Activity.
package androidx.fragment.app;

public class w_2 extends android.app.Activity {
}

// Stand-in for appcompat's MenuBuilder.Callback: item clicks and mode changes of a menu.
package j;

import android.view.MenuItem;

public interface m_2 {
    void e(o_2 menu);

    boolean h(o_2 menu, MenuItem item);
}

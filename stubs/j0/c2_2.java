// Stand-in for androidx.core's WindowInsetsCompat (obfuscated name of viewcompat.InsetsCompat).
package j0;

import android.view.WindowInsets;

import viewcompat.InsetsCompat;

public class c2_2 extends InsetsCompat {
    public c2_2(WindowInsets insets) {
        super(insets);
    }
}

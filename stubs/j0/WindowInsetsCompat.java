// Stand-in for androidx.core's WindowInsetsCompat (obfuscated name of viewcompat.InsetsCompat).
package j0;

import android.view.WindowInsets;

import viewcompat.InsetsCompat;

public class WindowInsetsCompat extends InsetsCompat {
    public WindowInsetsCompat(WindowInsets insets) {
        super(insets);
    }
}

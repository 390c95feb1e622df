// Stand-in for material's ExtendedFloatingActionButton.Size: the sizes a FAB state takes.
package j4;

import android.view.ViewGroup;

public interface FabSize {
    int k();

    int l();

    int m();

    int r();

    ViewGroup.LayoutParams s();
}

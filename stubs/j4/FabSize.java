// Stand-in for material's ExtendedFloatingActionButton.Size: the sizes a FAB state takes.
package j4;

import android.view.ViewGroup;

public interface FabSize {
    int getWidth();

    int getHeight();

    int getPaddingEnd();

    int getPaddingStart();

    ViewGroup.LayoutParams getLayoutParams();
}

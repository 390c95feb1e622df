// Stand-in for material's ExtendedFloatingActionButton.Size under readable names; bridges j4.FabSize.
package fab;

import android.view.ViewGroup;

import j4.FabSize;

public interface SizeSource extends FabSize {
    int getCollapsedWidth();

    int getCollapsedHeight();

    int getCollapsedPaddingStart();

    int getCollapsedPaddingEnd();

    ViewGroup.LayoutParams createLayoutParams();

    @Override
    default int k() {
        return getCollapsedWidth();
    }

    @Override
    default int l() {
        return getCollapsedHeight();
    }

    @Override
    default int r() {
        return getCollapsedPaddingStart();
    }

    @Override
    default int m() {
        return getCollapsedPaddingEnd();
    }

    @Override
    default ViewGroup.LayoutParams s() {
        return createLayoutParams();
    }
}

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
    default int getWidth() {
        return getCollapsedWidth();
    }

    @Override
    default int getHeight() {
        return getCollapsedHeight();
    }

    @Override
    default int getPaddingStart() {
        return getCollapsedPaddingStart();
    }

    @Override
    default int getPaddingEnd() {
        return getCollapsedPaddingEnd();
    }

    @Override
    default ViewGroup.LayoutParams getLayoutParams() {
        return createLayoutParams();
    }
}

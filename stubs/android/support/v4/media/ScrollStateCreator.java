// Stand-in for the support library's R8-merged Parcelable creator; kind 14 makes ScrollViewSavedState.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import ui.widget.ScrollViewSavedState;

@SuppressWarnings("rawtypes")
public final class ScrollStateCreator implements Parcelable.Creator {
    public ScrollStateCreator(int kind) {
    }

    // Kind 14 is the only one built.
    @Override
    public final Object createFromParcel(Parcel source) {
        return new ScrollViewSavedState(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScrollViewSavedState[size];
    }
}

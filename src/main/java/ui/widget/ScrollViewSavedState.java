/*
 * Saved view state that carries one scroll position on top of View.BaseSavedState. The parcel
 * constructor reads the superclass state and then the int, so writeToParcel must write them in
 * that same order.
 */
package ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ScrollViewSavedState extends View.BaseSavedState
{
    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ScrollViewSavedState> CREATOR = new android.support.v4.media.ScrollStateCreator(14);
    public int scrollPosition;

    public ScrollViewSavedState(final Parcel parcel) {
        super(parcel);
        this.scrollPosition = parcel.readInt();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("HorizontalScrollView.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" scrollPosition=");
        sb.append(this.scrollPosition);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.scrollPosition);
    }

    /**
     * Wraps the superclass state; scrollPosition stays 0 until the caller sets it.
     */
    public ScrollViewSavedState(final Parcelable parcelable) {
        super(parcelable);
    }
}

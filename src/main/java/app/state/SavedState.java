/*
 * Parcelable base for saved view state that carries an optional parent state. EMPTY_STATE marks an
 * absent parent: reading from a Parcel turns a null parent into EMPTY_STATE, while the Parcelable
 * constructor rejects null and turns EMPTY_STATE back into null. writeToParcel writes superState
 * back through the Parcel.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SavedStateCreator;

public abstract class SavedState implements Parcelable
{
	public static final EmptyState EMPTY_STATE;

	public static final Parcelable.Creator<SavedState> CREATOR;

	public final Parcelable superState;

	static {
		EMPTY_STATE = new EmptyState();
		CREATOR = new SavedStateCreator(3);
	}

	public SavedState()
	{
		this.superState = null;
	}

	public SavedState(Parcel in, ClassLoader loader)
	{
		Parcelable superState = in.readParcelable(loader);
		this.superState = superState != null ? superState : EMPTY_STATE;
	}

	public SavedState(Parcelable superState)
	{
		if (superState == null) {
			throw new IllegalArgumentException ("superState must not be null");
		}
		// Passing EMPTY_STATE yields a null superState, so it is never written out as a real
		// parent.
		this.superState = superState != EMPTY_STATE ? superState : null;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeParcelable(this.superState, flags);
	}
}

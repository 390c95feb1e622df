/*
 * Robolectric tests that write saved states into a Parcel and read them back, and that check how
 * SavedState treats its EMPTY_STATE sentinel, a null parent state and a parcel holding null.
 */
package tests.widgets;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.state.SavedState;
import ui.widget.ScrollViewSavedState;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {
    private static Parcel written(android.os.Parcelable p) {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(p, 0);
        // Rewinds to the start so that reading begins at the parcelable just written.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void statesComeBackFromParcel() {
        ScrollViewSavedState scroll = new ScrollViewSavedState(AbsSavedState.EMPTY_STATE);
        scroll.scrollPosition = 42;
        ScrollViewSavedState back = written(scroll).readParcelable(getClass().getClassLoader());
        assertEquals(42, back.scrollPosition);
        // The empty super state comes back as the same shared instance, not as a copy.
        assertSame(AbsSavedState.EMPTY_STATE, back.getSuperState());

        assertSame(SavedState.EMPTY_STATE, written(SavedState.EMPTY_STATE).readParcelable(getClass().getClassLoader()));
    }

    @Test
    public void emptyStateSentinelRules() {
        // A null parent reads back as EMPTY_STATE, and EMPTY_STATE is kept as null.
        assertSame(SavedState.EMPTY_STATE, new SavedState(written(null), null) {}.superState);
        assertNull(new SavedState(SavedState.EMPTY_STATE) {}.superState);
        // The cast picks the Parcelable constructor, and a null parent state is rejected there.
        assertThrows(IllegalArgumentException.class, () -> new SavedState((android.os.Parcelable) null) {});
    }
}

/*
 * Recreates saved view state from a Parcel. The only state it accepts is one whose parcelled super
 * state is null, and it always returns the shared AbsSavedState.EMPTY_STATE.
 */
package dont.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

final class SavedStateCreator implements Parcelable.ClassLoaderCreator<AbsSavedState>{

    @Override
    public AbsSavedState createFromParcel(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // Any non-null parcelled super state is rejected with an exception.
        if (superState != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in) {
        // Delegates with a null class loader.
        return createFromParcel(in, null);
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}

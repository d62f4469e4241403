package dont.media;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState>{

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        // Only an empty state is accepted. A nested super state throws, and every parcel yields
        // the shared EMPTY_STATE.
        Parcelable superState = in.readParcelable(loader);
        if (superState != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedState.EMPTY_STATE;
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        // Reads with a null class loader.
        return createFromParcel(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}

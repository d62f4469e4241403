package dont.media;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved view state with nothing in it; EMPTY_STATE is the shared instance. */
public class SavedState implements Parcelable {
    public static final SavedState EMPTY_STATE = new SavedState();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null super state, which is what SavedStateCreator reads back.
        dest.writeParcelable(null, flags);
    }
}

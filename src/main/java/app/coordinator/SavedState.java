/*
 * Holds a view's super state plus child states keyed by int id. It writes them to a Parcel as
 * super state, count, id array and state array, and the Parcel constructor reads them back in that
 * order.
 */
package app.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<SavedState>() {
                @Override
                public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new SavedState(source, loader);
                }

                @Override
                public SavedState createFromParcel(Parcel source) {
                    return new SavedState(source, null);
                }

                @Override
                public SavedState[] newArray(int size) {
                    return new SavedState[size];
                }
            };
    public SparseArray childStates;

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int size = source.readInt();
        int[] ids = new int[size];
        // The array is sized from the stored count first, because readIntArray needs a length
        // equal to the written one.
        source.readIntArray(ids);
        Parcelable[] savedStates = source.readParcelableArray(loader);
        childStates = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            childStates.append(ids[i], savedStates[i]);
        }
    }
    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel source, int flags) {
        source.writeParcelable(getSuperState(), flags);
        // A state built from a super state alone has null childStates and is written as count 0
        // with two empty arrays.
        int size = childStates != null ? childStates.size() : 0;
        source.writeInt(size);
        int[] ids = new int[size];
        Parcelable[] savedStates = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            ids[i] = childStates.keyAt(i);
            savedStates[i] = (Parcelable) childStates.valueAt(i);
        }
        source.writeIntArray(ids);
        source.writeParcelableArray(savedStates, flags);
    }
}

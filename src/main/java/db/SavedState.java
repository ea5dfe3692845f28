/*
 * Extends View's base saved state with one indeterminate flag. The flag is written after the
 * superclass data and read back in the same order through CREATOR.
 */
package db;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of a TriStateCheckbox: the superclass state plus the indeterminate flag.
 */
public class SavedState extends View.BaseSavedState {
    public boolean indeterminate;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    private SavedState(Parcel source) {
        super(source);
        indeterminate = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Must follow super.writeToParcel, because the Parcel constructor reads the superclass
        // fields first and this int last. Swapping them would misread both.
        out.writeInt(indeterminate ? 1 : 0);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel source) {
            return new SavedState(source);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}

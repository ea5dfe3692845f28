/*
 * A Parcelable that extends P2.a_2 with a map A from String keys to Bundles. After the superclass
 * data, writeToParcel appends the entry count, then all keys as a string array, then all values as
 * a typed Bundle array. The Parcel constructor reads them back in that same order and rebuilds A
 * pair by pair.
 */
package app.state2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.U_2;

public final class ExtendableSavedState extends P2.a_2 {
    /**
     * The createFromParcel overload without a loader passes a null ClassLoader to the same
     * constructor.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override // android.os.Parcelable.Creator
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override // android.os.Parcelable.Creator
        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };
    public final U_2<String, Bundle> A;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.A = new U_2<>();
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reading must mirror writeToParcel exactly: count, keys, bundles. For 2 entries the
        // parcel holds 2, [k0, k1], [b0, b1], and key i is paired with bundle i. A count of 0
        // gives empty arrays and an empty map.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.A = new U_2<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.A.put(strArr[i], bundleArr[i]);
        }
    }

    @Override // P2.a_2, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        U_2<String, Bundle> states = this.A;
        int size = states.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int i2 = 0; i2 < size; i2++) {
            strArr[i2] = states.keyAt(i2);
            bundleArr[i2] = states.valueAt(i2);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    @Override
    public String toString() {
        // Shows the identity hash in hex, not hashCode(), next to the map's own string form.
        String hexString = Integer.toHexString(System.identityHashCode(this));
        return "ExtendableSavedState{" + hexString + " states=" + this.A + "}";
    }
}

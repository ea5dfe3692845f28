/*
 * Reads a type and a string array from a parcel, taking field 2 as type and field 3 as values and
 * skipping any other id. It then returns a StringArrayHolderTwo built with its int constructor and
 * filled in afterwards.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Q5.b_2.s(parcel);
        String[] values = null;
        int type = 0;
        // The loop stops at the end position from s. Absent fields stay at 0 and null, and a
        // repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header.
            switch ((char) readInt) {
                case 2:
                    type = Q5.b_2.o(parcel, readInt);
                    break;
                case 3:
                    values = Q5.b_2.e(parcel, readInt);
                    break;
                default:
                    Q5.b_2.r(parcel, readInt);
                    break;
            }
        }
        Q5.b_2.h(parcel, end);
        StringArrayHolderTwo stringArrayHolderTwo = new StringArrayHolderTwo(0);
        stringArrayHolderTwo.type = type;
        stringArrayHolderTwo.values = values;
        return stringArrayHolderTwo;
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringArrayHolderTwo[size];
    }
}

/*
 * Rebuilds a StringArrayHolder from a parcel by walking field headers up to the end position from
 * Q5.b_2.s. Field 1 becomes type, field 2 becomes values, and any other id is skipped with r.
 * Fields that never appear stay at 0 and null.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ArrayParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Q5.b_2.s(parcel);
        String[] values = null;
        int type = 0;
        // The loop stops at end, so every header it reads belongs to this object; if an id
        // repeats, the later value overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    Q5.b_2.r(parcel, readInt);
                } else {
                    values = Q5.b_2.e(parcel, readInt);
                }
            } else {
                type = Q5.b_2.o(parcel, readInt);
            }
        }
        Q5.b_2.h(parcel, end);
        return new StringArrayHolder(values, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringArrayHolder[size];
    }
}

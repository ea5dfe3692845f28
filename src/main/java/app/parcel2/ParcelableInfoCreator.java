/*
 * Reads a ParcelableInfo back from a parcel. It loops over field headers until the end position
 * returned by Q5.b_2.s, routes ids 2 to 6 into band, mode, option, time and type, and skips any
 * other id with r. Fields that never appear stay at 0.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Q5.b_2.s(parcel);
        long time = 0;
        int band = 0;
        int mode = 0;
        int option = 0;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id sits in the low 16 bits of the header.
            switch ((char) readInt) {
                case 2:
                    band = Q5.b_2.o(parcel, readInt);
                    break;
                case 3:
                    mode = Q5.b_2.o(parcel, readInt);
                    break;
                case 4:
                    option = Q5.b_2.o(parcel, readInt);
                    break;
                case 5:
                    time = Q5.b_2.p(parcel, readInt);
                    break;
                case 6:
                    type = Q5.b_2.o(parcel, readInt);
                    break;
                default:
                    Q5.b_2.r(parcel, readInt);
                    break;
            }
        }
        Q5.b_2.h(parcel, end);
        return new ParcelableInfo(band, time, mode, option, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableInfo[size];
    }
}

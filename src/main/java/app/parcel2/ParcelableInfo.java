/*
 * Holds five numbers and writes them to a parcel as tagged fields 2 through 6.
 * ParcelableInfoCreator, its CREATOR, reads them back by the same ids. The block opened by o is
 * closed by p with o's result after the last field.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends Q5.a_2 {
    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new ParcelableInfoCreator();
    public int band;
    public final int mode;
    public final int option;
    public final long time;
    public final int type;

    /**
     * The parameter order differs from the field-id order: time is the second argument here but is
     * written as field 5.
     */
    public ParcelableInfo(int band, long time, int mode, int option, int type) {
        this.band = band;
        this.mode = mode;
        this.option = option;
        this.time = time;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = P0.z0_2.o(parcel, 20293);
        int band = this.band;
        P0.z0_2.q(parcel, 2, 4);
        parcel.writeInt(band);
        int mode = this.mode;
        P0.z0_2.q(parcel, 3, 4);
        parcel.writeInt(mode);
        int option = this.option;
        P0.z0_2.q(parcel, 4, 4);
        parcel.writeInt(option);
        long time = this.time;
        // The size is 8 because time is a long; the int fields are declared with 4.
        P0.z0_2.q(parcel, 5, 8);
        parcel.writeLong(time);
        int type = this.type;
        P0.z0_2.q(parcel, 6, 4);
        parcel.writeInt(type);
        P0.z0_2.p(parcel, header);
    }
}

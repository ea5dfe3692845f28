/*
 * Holds an int type and a string array and writes them as fields 1 and 2, the ids that
 * ArrayParcelCreator, its CREATOR, reads back.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayHolder extends Q5.a_2 {
    public static final Parcelable.Creator<StringArrayHolder> CREATOR = new ArrayParcelCreator();
    public final int type;
    public final String[] values;

    /**
     * The constructor stores the array reference as given, without copying it.
     */
    public StringArrayHolder(String[] values, int type) {
        this.type = type;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = P0.z0_2.o(parcel, 20293);
        P0.z0_2.q(parcel, 1, 4);
        parcel.writeInt(this.type);
        P0.z0_2.l(parcel, 2, this.values);
        P0.z0_2.p(parcel, header);
    }
}

/*
 * Carries eight settings values and writes them to a parcel as fields 2 to 9. Seven ints go out in
 * the order mid, offset, count, limit, retries, timeout and verbose, then label is written as a
 * string through k, all between the o and p calls.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends Q5.a_2 {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new ParcelableSettingsCreator();
    public int count;
    public int limit;
    public String label;
    public int mid;
    public int offset;
    public int retries;
    public int timeout;
    public boolean verbose;

    /**
     * Both constructors leave every field at its Java default of zero, false or null, so callers
     * set the fields afterwards.
     */
    public ParcelableSettings() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = P0.z0_2.o(parcel, 20293);
        P0.z0_2.q(parcel, 2, 4);
        parcel.writeInt(this.mid);
        P0.z0_2.q(parcel, 3, 4);
        parcel.writeInt(this.offset);
        int count = this.count;
        P0.z0_2.q(parcel, 4, 4);
        parcel.writeInt(count);
        int limit = this.limit;
        P0.z0_2.q(parcel, 5, 4);
        parcel.writeInt(limit);
        int retries = this.retries;
        P0.z0_2.q(parcel, 6, 4);
        parcel.writeInt(retries);
        int timeout = this.timeout;
        P0.z0_2.q(parcel, 7, 4);
        parcel.writeInt(timeout);
        boolean verbose = this.verbose;
        P0.z0_2.q(parcel, 8, 4);
        // The boolean is written as an int, 1 for true and 0 for false, under the same 4-byte
        // field size as the other ints.
        parcel.writeInt(verbose ? 1 : 0);
        P0.z0_2.k(parcel, 9, this.label);
        P0.z0_2.p(parcel, header);
    }

    public ParcelableSettings(int ignored) {
    }
}

/*
 * Mutable parcelable record of two Strings, written under ids 2 and 3 in one object header. Its
 * CREATOR is a HeavyJobInfo.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcelio.SafeParcelWriter;

public final class TwoFieldRecord extends AbstractSafeParcelable {
    public String field1;

    public String field2;

    public static final Parcelable.Creator<TwoFieldRecord> CREATOR = new HeavyJobInfo();

    public TwoFieldRecord() {}

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here has to reach finishObjectHeader after both field
        // writes.
        int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 2, field1);
        SafeParcelWriter.writeString(dest, 3, field2);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * Ignores its argument and leaves both fields null.
     */
    public TwoFieldRecord(int ignored) {}
}

/*
 * Mutable parcelable record of fourteen String fields. writeToParcel wraps them in one
 * SafeParcelWriter object header, and FifteenFieldCreator is the reader registered as CREATOR.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcelio.SafeParcelWriter;

public final class FifteenFieldRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FifteenFieldRecord> CREATOR = new FifteenFieldCreator();

    public String field1;

    public String field2;

    public String field3;

    public String field4;

    public String field5;

    public String field6;

    public String field7;

    public String field8;

    public String field9;

    public String field10;

    public String field11;

    public String field12;

    public String field13;

    public String field14;

    public FifteenFieldRecord() {}

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here has to reach finishObjectHeader after the last field
        // write, so new fields go between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // Each fieldN is written under id N+1; for example, field1 uses 2 and field14 uses 15. The
        // reader must map the same ids back to the same fields.
        SafeParcelWriter.writeString(dest, 2, field1);
        SafeParcelWriter.writeString(dest, 3, field2);
        SafeParcelWriter.writeString(dest, 4, field3);
        SafeParcelWriter.writeString(dest, 5, field4);
        SafeParcelWriter.writeString(dest, 6, field5);
        SafeParcelWriter.writeString(dest, 7, field6);
        SafeParcelWriter.writeString(dest, 8, field7);
        SafeParcelWriter.writeString(dest, 9, field8);
        SafeParcelWriter.writeString(dest, 10, field9);
        SafeParcelWriter.writeString(dest, 11, field10);
        SafeParcelWriter.writeString(dest, 12, field11);
        SafeParcelWriter.writeString(dest, 13, field12);
        SafeParcelWriter.writeString(dest, 14, field13);
        SafeParcelWriter.writeString(dest, 15, field14);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * Ignores its argument and, like the no-argument constructor, leaves every field null.
     */
    public FifteenFieldRecord(int ignored) {}
}

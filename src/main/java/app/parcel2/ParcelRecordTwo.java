/*
 * Mutable parcelable record with five String fields and two nested ParcelableSettings.
 * writeToParcel wraps them in a SafeParcelWriter object header, and ParcelRecordCreator is the
 * reader.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractSafeParcelable;
import app.parcelio.SafeParcelWriter;

public final class ParcelRecordTwo extends AbstractSafeParcelable {
    public String name;

    public String type;

    public String value;

    public String label;

    public String category;

    public ParcelableSettings primaryLink;

    public ParcelableSettings secondaryLink;

    public static final Parcelable.Creator<ParcelRecordTwo> CREATOR = new ParcelRecordCreator();

    public ParcelRecordTwo() {}

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position returned here has to reach finishObjectHeader after every field write
        // below.
        int start = SafeParcelWriter.beginObjectHeader(dest, 20293);
        // The strings take ids 2 to 6 in declaration order. The reader must use the same ids.
        SafeParcelWriter.writeString(dest, 2, name);
        SafeParcelWriter.writeString(dest, 3, type);
        SafeParcelWriter.writeString(dest, 4, value);
        SafeParcelWriter.writeString(dest, 5, label);
        SafeParcelWriter.writeString(dest, 6, category);
        // The nested links take ids 7 and 8 and receive the caller's flags unchanged.
        SafeParcelWriter.writeParcelable(dest, 7, primaryLink, flags);
        SafeParcelWriter.writeParcelable(dest, 8, secondaryLink, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * Ignores its argument and leaves every field null.
     */
    public ParcelRecordTwo(int ignored) {}
}

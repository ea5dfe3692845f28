/*
 * Rebuilds a TriggerUri from a parcel by reading a header-delimited object whose fields are tagged
 * by id. Id 1 is the string, id 2 the long and id 3 the int.
 */
package app.measurement2;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class TriggerUriCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        // These are the values used when a field is absent from the parcel: a null string, 0 and
        // 0.
        long j = 0;
        int i = 0;
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        while (true) {
            String str2 = str;
            // validateObjectHeader returns the object's end position. Reading loops until the data
            // position reaches that end, and ensureAtEnd then checks the position.
            if (parcel.dataPosition() >= validateObjectHeader) {
                ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new TriggerUri(str2, j, i);
            }
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ('\uffff' & readHeader) {
                case 1:
                    str2 = ParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    j = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 3:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Fields with other ids are skipped, so extra fields don't stop the read.
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
            str = str2;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i whose entries are all null.
        return new TriggerUri[i];
    }
}

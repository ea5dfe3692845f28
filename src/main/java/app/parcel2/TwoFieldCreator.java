package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

public final class TwoFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        String s = null;
        int n = 0;
        while (parcel.dataPosition() < end) {
            int tag = parcel.readInt();
            switch ((char) tag) {
                case '\u0001':
                    n = SafeParcelReader.readInt(parcel, tag);
                    break;
                case '\u0002':
                    s = SafeParcelReader.readString(parcel, tag);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, tag);
                    break;
            }
        }
        SafeParcelReader.ensureEnd(parcel, end);
        return new IntStringRecord(n, s);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntStringRecord[size];
    }
}

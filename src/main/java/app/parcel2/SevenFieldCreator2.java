package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

public final class SevenFieldCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);

        String f1 = null, f2 = null, f3 = null, f4 = null,
               f5 = null, f6 = null, f7 = null;

        while (parcel.dataPosition() < end) {
            int tag = parcel.readInt();
            switch ((char) tag) {
                case '\u0001':
                    f1 = SafeParcelReader.readString(parcel, tag);
                    break;
                case '\u0002':
                    f2 = SafeParcelReader.readString(parcel, tag);
                    break;
                case '\u0003':
                    f3 = SafeParcelReader.readString(parcel, tag);
                    break;
                case '\u0004':
                    f4 = SafeParcelReader.readString(parcel, tag);
                    break;
                case '\u0005':
                    f5 = SafeParcelReader.readString(parcel, tag);
                    break;
                case '\u0006':
                    f6 = SafeParcelReader.readString(parcel, tag);
                    break;
                case '\u0007':
                    f7 = SafeParcelReader.readString(parcel, tag);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, tag);
                    break;
            }
        }

        SafeParcelReader.ensureEnd(parcel, end);
        return new SevenFieldRecord(f1, f2, f3, f4, f5, f6, f7);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SevenFieldRecord[size];
    }
}

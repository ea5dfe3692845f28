package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SafeParcelReader;

public final class NamedPairCreatorTwo implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int tag = parcel.readInt();
            switch ((char) tag) {
                case '\u0001':
                    first = SafeParcelReader.readString(parcel, tag);
                    break;
                case '\u0002':
                    second = SafeParcelReader.readString(parcel, tag);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, tag);
                    break;
            }
        }
        SafeParcelReader.ensureEnd(parcel, end);
        return new StringPairTwo(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairTwo[size];
    }
}

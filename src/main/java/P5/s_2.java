package P5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class s_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = Q5.b_2.s(parcel);
        ArrayList arrayList = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    i = Q5.b_2.o(parcel, readInt);
                    break;
                case '\u0002':
                    arrayList = Q5.b_2.g(parcel, readInt, l_2.CREATOR);
                    break;
                default:
                    Q5.b_2.r(parcel, readInt);
                    break;
            }
        }
        Q5.b_2.h(parcel, end);
        return new q_2(i, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new q_2[i];
    }
}

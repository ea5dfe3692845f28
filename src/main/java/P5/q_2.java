/*
 * A parcelable pair of an int and a list, written as fields 1 and 2. s_2 reads them back, filling
 * the list with l_2 entries and skipping any unknown field.
 */
package P5;

import P0.z0_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class q_2 extends Q5.a_2 {
    public static final Parcelable.Creator<q_2> CREATOR = new s_2();
    public final int f;
    public List s;

    public q_2(int f, List s) {
        this.f = f;
        this.s = s;
    }

    @Override
    public final void writeToParcel(Parcel p, int i) {
        int headerStart = z0_2.o(p, 20293);
        z0_2.q(p, 1, 4);
        p.writeInt(this.f);
        z0_2.n(p, 2, this.s);
        z0_2.p(p, headerStart);
    }
}

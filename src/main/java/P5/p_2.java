/*
 * An immutable parcelable record of three ints and two booleans. writeToParcel puts each value
 * inside a z0_2.o/z0_2.p header pair as an int, with a z0_2.q call giving its field number and
 * size 4 just before it.
 */
package P5;

import P0.z0_2;

import android.os.Parcel;
import android.os.Parcelable;

public final class p_2 extends Q5.a_2 {
    public static final Parcelable.Creator<p_2> CREATOR = new T_2();
    public final int f;
    public final boolean s;
    public final boolean A;
    public final int f0;
    public final int t0;

    public p_2(int f, int f0, int t0, boolean s, boolean z) {
        this.f = f;
        this.s = s;
        this.A = z;
        this.f0 = f0;
        this.t0 = t0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = z0_2.o(out, 20293);
        z0_2.q(out, 1, 4);
        out.writeInt(this.f);
        z0_2.q(out, 2, 4);
        // Booleans go out as the int 1 or 0. Field numbers 1 to 5 follow the declaration order,
        // not the constructor's argument order.
        out.writeInt(this.s ? 1 : 0);
        z0_2.q(out, 3, 4);
        out.writeInt(this.A ? 1 : 0);
        z0_2.q(out, 4, 4);
        out.writeInt(this.f0);
        z0_2.q(out, 5, 4);
        out.writeInt(this.t0);
        z0_2.p(out, headerStart);
    }
}

/*
 * A value object wrapping one string: equality and hash depend only on b. c is a shared instance
 * whose b is null, and Arrays.hashCode accepts that null element.
 */
package P5;

import java.util.Arrays;

public final class r_2 implements N5.a_2.c_2 {
    public static final r_2 c = new r_2(null);
    public final String b;

    public r_2(String b) {
        this.b = b;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof r_2)) {
            return false;
        }
        r_2 that = (r_2) other;
        return m.a(this.b, that.b);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.b});
    }
}

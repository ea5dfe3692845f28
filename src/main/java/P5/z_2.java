/*
 * An adapter that forwards each c(result) call unchanged to the wrapped N5.d_2.b_2.
 */
package P5;

public final class z_2 implements b_2.b_3 {
    public final N5.d_2.b_2 a;

    public z_2(N5.d_2.b_2 a) {
        this.a = a;
    }

    @Override
    public final void c(M5.b_2 result) {
        this.a.c(result);
    }
}

/*
 * An adapter that forwards e(int) and f() unchanged to the wrapped N5.d_2.a_2.
 */
package P5;

public final class y_2 implements b_2.a_2 {
    public final N5.d_2.a_2 a;

    public y_2(N5.d_2.a_2 a1) {
        this.a = a1;
    }

    @Override
    public final void e(int i) {
        this.a.e(i);
    }

    @Override
    public final void f() {
        this.a.f();
    }
}

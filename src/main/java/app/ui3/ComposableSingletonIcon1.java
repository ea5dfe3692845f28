package app.ui3;

import P0.n4_2;

/**
 * Draws K0.h_2.a() without a description, tinted by field d from the composer's P0.k1_2.a_6 value.
 */
public final class ComposableSingletonIcon1 implements Xi.p_2 {
    public static final ComposableSingletonIcon1 INSTANCE = new ComposableSingletonIcon1();

    @Override // Xi.p_2
    public final Object invoke(Object composerArg, Object flags) {
        T0.k_2 composer = (T0.k_2) composerArg;
        // Skip when the low two flag bits equal 2 and the composer allows it.
        if ((((Number) flags).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            n4_2.b(K0.h_2.a(), null, null, ((P0.j1_2) composer.K(P0.k1_2.a_6)).d, composer, 48, 4);
        }
        return Ki.H_2.a;
    }
}

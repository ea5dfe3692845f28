package app.ui3;

import P0.Q7_2;

/**
 * Shows the fixed literal "Selected" rather than a resource string.
 */
public final class SelectedLabel implements Xi.p_2 {
    public static final SelectedLabel INSTANCE = new SelectedLabel();

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        T0.k_2 composer = (T0.k_2) composerArg;
        // Skip when the low two flag bits equal 2 and the composer allows it.
        if ((((Number) flags).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            Q7_2.b("Selected", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return Ki.H_2.a;
    }
}

package app.forms.detail;

import P0.Q7_2;

public final class TextLabelContent implements Xi.p_2 {

    public final String label;

    public TextLabelContent(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        T0.k_2 composer = (T0.k_2) composerObject;
        // Draws the label unless the low two flag bits equal 2 and composer.s() is true; then only
        // composer.v() runs.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            Q7_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.v();
        }
        return Ki.H_2.a;
    }
}

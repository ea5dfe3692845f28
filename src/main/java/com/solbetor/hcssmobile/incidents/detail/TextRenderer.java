package com.solbetor.hcssmobile.incidents.detail;

public final class TextRenderer implements Xi.p_2 {
    public final String $text;

    public TextRenderer(String str) {
        this.$text = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((T0.k_2) obj, ((Number) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int changed) {
        // Example: changed 2 with composer.s() true calls composer.v() instead of drawing $text;
        // changed 1 always draws.
        if (!(((changed & 3) == 2) && composer.s())) {
            P0.Q7_2.b(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.v();
        }
    }
}

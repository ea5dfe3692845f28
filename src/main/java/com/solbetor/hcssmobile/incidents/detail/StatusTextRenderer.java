package com.solbetor.hcssmobile.incidents.detail;

public final class StatusTextRenderer implements Xi.p_2 {
    public final int $messageId;

    public StatusTextRenderer(int i) {
        this.$messageId = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((T0.k_2) obj, ((Number) obj2).intValue());
        return Ki.H_2.a;
    }

    /**
     * Renders the text unless the low two bits of changed are 2 and composer.s() holds. For
     * example, changed 6 has low bits 2; changed 0 or 5 always renders.
     */
    public final void invoke(T0.k_2 composer, int changed) {
        if (!(((changed & 3) == 2) && composer.s())) {
            // $messageId is passed boxed as the only format argument of the string.
            P0.Q7_2.b(H0.k1_2.e(R.string.no_forms_recorded, new Object[]{this.$messageId}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.v();
        }
    }
}

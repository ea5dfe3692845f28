package com.solbetor.hcssmobile.incidents.detail;

/**
 * Defers a TitledRow call.
 */
public final class TitledRowRenderer implements Xi.p_2 {
    public final int $$changed;
    public final int $count;
    public final String $label;
    public final androidx.compose.ui.d_2 $modifier;
    public final Xi.l_2 $onClick;

    /**
     * i is the count and i2 is the flags. Swapping the two ints compiles silently.
     */
    public TitledRowRenderer(String str, Xi.l_2 function1, int i, androidx.compose.ui.d_2 modifier, int i2) {
        this.$label = str;
        this.$onClick = function1;
        this.$count = i;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((T0.k_2) obj, ((Integer) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int i) {
        // The incoming int is ignored in favour of the stored flags with bit 1 set.
        DetailComposables.TitledRow(this.$label, this.$onClick, this.$count, this.$modifier, composer, F0.l_2.f(this.$$changed | 1));
    }
}

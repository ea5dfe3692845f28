package com.solbetor.hcssmobile.incidents.detail;

/**
 * Defers a DetailTextField call until it is invoked with a composer.
 */
public final class DetailSectionRenderer2 implements Xi.p_2 {
    public final int $$changed;
    public final androidx.compose.ui.d_2 $modifier;
    public final Xi.l_2 $onChange;
    public final String $text;

    public DetailSectionRenderer2(String str, Xi.l_2 function1, androidx.compose.ui.d_2 modifier, int i) {
        this.$text = str;
        this.$onChange = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj2 must be an Integer. Any other Number type throws ClassCastException.
        invoke((T0.k_2) obj, ((Integer) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int i) {
        // The incoming int is ignored. The flags captured at construction are used, with bit 1
        // set.
        DetailComposables.DetailTextField(this.$text, this.$onChange, this.$modifier, composer, F0.l_2.f(this.$$changed | 1));
    }
}

package com.solbetor.hcssmobile.incidents.detail;

/**
 * Defers the IncidentFormsScreen call. $section holds the view model itself.
 */
public final class SectionRenderer implements Xi.p_2 {
    public final int $$changed;
    public final IncidentDetailViewModel $section;
    public final boolean $enabled;

    public SectionRenderer(IncidentDetailViewModel viewModel, boolean z, int i) {
        this.$section = viewModel;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((T0.k_2) obj, ((Integer) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int i) {
        // The stored flags are used with bit 1 set. The incoming int is ignored.
        IncidentFormsKt.IncidentFormsScreen(this.$section, this.$enabled, composer, F0.l_2.f(this.$$changed | 1));
    }
}

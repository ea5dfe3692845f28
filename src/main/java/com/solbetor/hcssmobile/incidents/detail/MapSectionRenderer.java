package com.solbetor.hcssmobile.incidents.detail;

import java.util.Map;

/**
 * Defers a FormsContent call.
 */
public final class MapSectionRenderer implements Xi.p_2 {
    public final int $$changed;
    public final boolean $expanded;
    public final Xi.a_2 $onCancel;
    public final Xi.l_2 $onRetry;
    public final Map $values;
    public final Xi.l_2 $onSave;

    /**
     * function1 is stored as $onSave and function12 as $onRetry. Both have the same type, so
     * swapping them compiles silently.
     */
    public MapSectionRenderer(Map map, Xi.a_2 function0, Xi.l_2 function1, Xi.l_2 function12, boolean z, int i) {
        this.$values = map;
        this.$onCancel = function0;
        this.$onSave = function1;
        this.$onRetry = function12;
        this.$expanded = z;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((T0.k_2) obj, ((Integer) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int i) {
        // Passes the stored flags with bit 1 set, not the incoming int.
        IncidentFormsKt.FormsContent(this.$values, this.$onCancel, this.$onSave, this.$onRetry, this.$expanded, composer, F0.l_2.f(this.$$changed | 1));
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import forms.RecordedForms;

/**
 * Defers a SwipeableFormItem call for one recorded form.
 */
public final class IncidentCardRenderer implements Xi.p_2 {
    public final int $$changed;
    public final boolean $expanded;
    public final androidx.compose.ui.d_2 $modifier;
    public final Xi.l_2 $onDismiss;
    public final Xi.l_2 $onSelect;
    public final RecordedForms.RecordedFormWithForm $option;

    /**
     * function1 becomes $onSelect and function12 becomes $onDismiss. Both have the same type, so
     * their order is the only guard.
     */
    public IncidentCardRenderer(RecordedForms.RecordedFormWithForm recordedFormWithForm, Xi.l_2 function1, Xi.l_2 function12, boolean z, androidx.compose.ui.d_2 modifier, int i) {
        this.$option = recordedFormWithForm;
        this.$onSelect = function1;
        this.$onDismiss = function12;
        this.$expanded = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((T0.k_2) obj, ((Integer) obj2).intValue());
        return Ki.H_2.a;
    }

    public final void invoke(T0.k_2 composer, int i) {
        // The int argument is unused. The flags come from construction, with bit 1 set.
        IncidentFormsKt.SwipeableFormItem(this.$option, this.$onSelect, this.$onDismiss, this.$expanded, this.$modifier, composer, F0.l_2.f(this.$$changed | 1));
    }
}

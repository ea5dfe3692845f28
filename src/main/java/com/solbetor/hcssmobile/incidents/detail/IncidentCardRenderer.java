/*
 * Replays IncidentFormsKt.SwipeableFormItem for one recorded form, passing the captured form,
 * select and dismiss callbacks, expanded flag and modifier back on each invoke.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import forms.RecordedForms;

public final class IncidentCardRenderer implements Function2 {
    public final int $$changed;
    public final boolean $expanded;
    public final Modifier $modifier;
    public final Function1 $onDismiss;
    public final Function1 $onSelect;
    public final RecordedForms.RecordedFormWithForm $option;

    /**
     * $onSelect and $onDismiss are both Function1, so only their position tells them apart;
     * swapping them compiles.
     */
    public IncidentCardRenderer(RecordedForms.RecordedFormWithForm recordedFormWithForm, Function1 function1, Function1 function12, boolean z, Modifier modifier, int i) {
        this.$option = recordedFormWithForm;
        this.$onSelect = function1;
        this.$onDismiss = function12;
        this.$expanded = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int passed to invoke is unused; the flags are the captured $$changed with bit 0 set,
        // passed through updateChangedFlags.
        IncidentFormsKt.SwipeableFormItem(this.$option, this.$onSelect, this.$onDismiss, this.$expanded, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

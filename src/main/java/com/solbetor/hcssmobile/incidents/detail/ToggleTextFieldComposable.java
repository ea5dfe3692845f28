/*
 * Replays IncidentDetailFormKt.LocationField with the captured label, change callback, modifier
 * and enabled flag.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleTextFieldComposable implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final String $label;
    public final Modifier $modifier;
    public final Function1 $onValueChange;

    public ToggleTextFieldComposable(String label, Function1 onValueChange, Modifier modifier, boolean enabled, int changed) {
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    /**
     * The incoming changed value is ignored. LocationField gets the captured flags with bit 0,
     * Compose's force flag, set and normalised by updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        IncidentDetailFormKt.LocationField(this.$label, this.$onValueChange, this.$modifier, this.$enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

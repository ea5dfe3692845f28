/*
 * Replays FormPickerScreenKt.CategoryChip with a captured label, IncidentCategory and click
 * callback.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import incident.IncidentCategory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionPickerComposable implements Function2 {
    public final int $$changed;
    public final IncidentCategory $options;
    public final Function0 $onClick;
    public final String $label;

    public OptionPickerComposable(String label, IncidentCategory options, Function0 onClick, int changed) {
        this.$label = label;
        this.$options = options;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    /**
     * Only the composer argument is read. The changed flags are the captured ones with bit 0 set,
     * normalised by updateChangedFlags. The category is passed second, after the label, matching
     * the constructor's order.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        FormPickerScreenKt.CategoryChip(this.$label, this.$options, this.$onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

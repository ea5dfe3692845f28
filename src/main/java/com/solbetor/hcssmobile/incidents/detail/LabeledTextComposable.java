/*
 * Replays IncidentDetailFormKt.JobField with the label, click callback and modifier captured at
 * construction.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledTextComposable implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $label;

    public LabeledTextComposable(String label, Function0 onClick, Modifier modifier, int changed) {
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * Ignores the changed value it receives. It forwards the captured flags with bit 0 set, passed
     * through updateChangedFlags, so JobField always gets those flags and never the caller's.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        IncidentDetailFormKt.JobField(this.$label, this.$onClick, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Replays IncidentFormsKt.IncidentFormsScreen with the captured view model and enabled flag
 * whenever it is invoked with a Composer.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SectionRenderer implements Function2 {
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
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // This ignores its int argument; the flags passed on are $$changed with bit 0 set, run
        // through updateChangedFlags.
        IncidentFormsKt.IncidentFormsScreen(this.$section, this.$enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

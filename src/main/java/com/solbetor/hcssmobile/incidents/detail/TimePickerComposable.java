/*
 * Replays IncidentDetailFormKt.TimeField with the captured LocalTime, click callback, modifier and
 * enabled flag.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.time.LocalTime;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimePickerComposable implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0 $onClick;
    /**
     * Forwarded as given; this class neither formats nor checks it.
     */
    public final LocalTime $time;

    public TimePickerComposable(LocalTime time, Function0 onClick, Modifier modifier, boolean enabled, int changed) {
        this.$time = time;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    /**
     * Uses only the composer argument. The flags are the captured ones with bit 0, Compose's force
     * flag, set and passed through updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        IncidentDetailFormKt.TimeField(this.$time, this.$onClick, this.$modifier, this.$enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

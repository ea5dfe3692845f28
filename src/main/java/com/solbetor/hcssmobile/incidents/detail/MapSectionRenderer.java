/*
 * Replays IncidentFormsKt.FormsContent with the captured Map of values, the cancel, save and retry
 * callbacks, and the expanded flag.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import java.util.Map;

public final class MapSectionRenderer implements Function2 {
    public final int $$changed;
    public final boolean $expanded;
    public final Function0 $onCancel;
    public final Function1 $onRetry;
    public final Map $values;
    public final Function1 $onSave;

    /**
     * function1 becomes $onSave and function12 becomes $onRetry; both are Function1, so swapping
     * them compiles.
     */
    public MapSectionRenderer(Map map, Function0 function0, Function1 function1, Function1 function12, boolean z, int i) {
        this.$values = map;
        this.$onCancel = function0;
        this.$onSave = function1;
        this.$onRetry = function12;
        this.$expanded = z;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int given to invoke is ignored; the flags are $$changed with bit 0 set, passed
        // through updateChangedFlags before FormsContent.
        IncidentFormsKt.FormsContent(this.$values, this.$onCancel, this.$onSave, this.$onRetry, this.$expanded, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

/*
 * Replays FormPickerScreenKt.FormPickerContent with the captured item list, selection callback and
 * add callback.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IncidentListComposable implements Function2 {
    public final int $$changed;
    /**
     * Stored as given, without a copy.
     */
    public final List $items;
    public final Function1 $onItemSelected;
    public final Function0 $onAddClick;

    public IncidentListComposable(List items, Function1 onItemSelected, Function0 onAddClick, int changed) {
        this.$items = items;
        this.$onItemSelected = onItemSelected;
        this.$onAddClick = onAddClick;
        this.$$changed = changed;
    }

    /**
     * The composer is the only argument used. The changed flags come from the captured value with
     * bit 0 set, run through updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        FormPickerScreenKt.FormPickerContent(this.$items, this.$onItemSelected, this.$onAddClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

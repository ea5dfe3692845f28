/*
 * Holds the arguments of one IncidentDetailFormKt.DescriptionField call so it can be run again
 * later with a composer and the same title, callback, modifier and enabled flag.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EnabledTextFieldComposable implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function1 $onDescriptionChange;
    public final String $title;

    public EnabledTextFieldComposable(String title, Function1 onDescriptionChange, Modifier modifier, boolean enabled, int changed) {
        this.$title = title;
        this.$onDescriptionChange = onDescriptionChange;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    /**
     * The changed argument passed in is ignored. The flags come from the captured value with bit
     * 0, Compose's force flag, set, and pass through updateChangedFlags before reaching
     * DescriptionField.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        IncidentDetailFormKt.DescriptionField(this.$title, this.$onDescriptionChange, this.$modifier, this.$enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

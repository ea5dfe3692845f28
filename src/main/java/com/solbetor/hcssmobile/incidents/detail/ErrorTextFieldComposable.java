/*
 * Captures the label, value callback, modifier and changed flags of a
 * TextFieldComposables.ErrorTextField call, and replays that call whenever it is invoked with a
 * composer.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorTextFieldComposable implements Function2 {
    public final int $$changed;
    public final String $label;
    public final Modifier $modifier;
    public final Function1 $onValueChange;

    public ErrorTextFieldComposable(String label, Function1 onValueChange, Modifier modifier, int changed) {
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * Only the composer argument is used. The incoming changed value is dropped in favour of the
     * captured flags, with bit 0 (Compose's force flag) set and normalised by updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        Function1 onValueChange = this.$onValueChange;
        Modifier modifier = this.$modifier;
        TextFieldComposables.ErrorTextField(this.$label, onValueChange, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

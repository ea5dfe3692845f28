/*
 * Replays TextFieldComposables.TitleField with the title, change callback and modifier it
 * captured.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final String $title;

    public TextFieldComposable(String title, Function1 onValueChange, Modifier modifier, int changed) {
        this.$title = title;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * The changed argument received is discarded; TitleField gets the captured flags with bit 0
     * set, normalised by updateChangedFlags. The callback and modifier are read into locals first,
     * which has no effect on the call.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        Function1 onValueChange = this.$onValueChange;
        Modifier modifier = this.$modifier;
        TextFieldComposables.TitleField(this.$title, onValueChange, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

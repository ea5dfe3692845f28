/*
 * Replayable call to DetailComposables.DetailTextField: the text, change callback, modifier and
 * changed flags are captured once and passed back on every invoke.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DetailSectionRenderer2 implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final Function1 $onChange;
    public final String $text;

    public DetailSectionRenderer2(String str, Function1 function1, Modifier modifier, int i) {
        this.$text = str;
        this.$onChange = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int argument i is ignored; the flags come from the captured $$changed with bit 0 set
        // by the OR, then pass through updateChangedFlags.
        DetailComposables.DetailTextField(this.$text, this.$onChange, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

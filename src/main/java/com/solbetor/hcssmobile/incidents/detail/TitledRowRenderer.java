/*
 * Replays DetailComposables.TitledRow with the captured label, click callback, count and modifier
 * each time it is invoked with a Composer.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class TitledRowRenderer implements Function2 {
    public final int $$changed;
    public final int $count;
    public final String $label;
    public final Modifier $modifier;
    public final Function1 $onClick;

    /**
     * There are two int parameters: i is $count and i2 is $$changed. Swapping them compiles and
     * passes the flags as the count.
     */
    public TitledRowRenderer(String str, Function1 function1, int i, Modifier modifier, int i2) {
        this.$label = str;
        this.$onClick = function1;
        this.$count = i;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int argument is ignored; $$changed gets bit 0 set and goes through
        // updateChangedFlags.
        DetailComposables.TitledRow(this.$label, this.$onClick, this.$count, this.$modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}

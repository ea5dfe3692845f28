/*
 * Calls IncidentDetailViews.DetailText again with the text, change callback and modifier it holds,
 * and returns Unit once that call completes.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailTextLambda implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final Modifier modifier;
    public final int changed;

    public DetailTextLambda(String str, Function1 function1, Modifier modifier, int changed) {
        this.text = str;
        this.onTextChange = function1;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The captured mask is OR-ed with 1 so its lowest bit is set; for example, 6 gives 7.
        // updateChangedFlags then adjusts the value for DetailText.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IncidentDetailViews.DetailText(this.text, this.onTextChange, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}

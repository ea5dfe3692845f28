/*
 * Calls IncidentDetailViews.DetailButton again with the text, click handler and modifier it
 * captured, so the same button can be drawn from a plain two-argument function.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DetailButtonLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public DetailButtonLambda(String str, Function0 function0, Modifier modifier, int changed) {
        this.text = str;
        this.onClick = function0;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // OR-ing 1 into the stored mask sets its lowest bit, so a captured 0 becomes 1 and 4
        // becomes 5. updateChangedFlags then adjusts the result for DetailButton.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IncidentDetailViews.DetailButton(this.text, this.onClick, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}

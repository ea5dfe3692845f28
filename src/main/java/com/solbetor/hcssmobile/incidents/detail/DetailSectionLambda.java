/*
 * Draws IncidentDetailViews.DetailSection from its captured title, selection handler and modifier
 * each time it is invoked with a composer.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailSectionLambda implements Function2 {
    public final String title;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changed;

    public DetailSectionLambda(String str, Function1 function1, Modifier modifier, int changed) {
        this.title = str;
        this.onSelect = function1;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Because the lowest bit is forced on, stored masks 0 and 1 both reach updateChangedFlags
        // as 1, so the difference between them does not carry through.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IncidentDetailViews.DetailSection(this.title, this.onSelect, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}

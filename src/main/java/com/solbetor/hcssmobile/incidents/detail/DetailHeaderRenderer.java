/*
 * Re-runs IncidentDetailViews.DetailHeader with the title, action callback and modifier captured
 * at construction, on the Composer passed as the first argument.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class DetailHeaderRenderer implements Function2 {
    public final String title;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changedFlags;

    public DetailHeaderRenderer(String title, Function1 onAction, Modifier modifier, int changedFlags) {
        this.title = title;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before Function1.f. For example, 0 becomes 1.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The second argument is only cast and then dropped. The flags always come from the
        // captured changedFlags with bit 0 set, e.g. 8 becomes 9 before updateChangedFlags.
        IncidentDetailViews.DetailHeader(this.title, this.onAction, this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs IncidentDetailViews.DetailLabel with the captured label, value-change callback and
 * modifier, on the Composer given as the first argument.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class DetailLabelRenderer implements Function2 {
    public final String label;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final int changedFlags;

    public DetailLabelRenderer(String label, Function1 onValueChange, Modifier modifier, int changedFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before Function1.f. For example, 6 becomes 7.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The incoming second argument is cast and ignored; only the captured changedFlags reach
        // DetailLabel. A null or non-Integer second argument throws before this call.
        IncidentDetailViews.DetailLabel(this.label, this.onValueChange, this.modifier, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

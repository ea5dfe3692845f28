/*
 * Passes its captured checked flag, toggle handler, modifier and two masks to
 * IncidentDetailViews.DetailToggle on each call.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailToggleLambda implements Function2 {
    public final boolean checked;
    public final Function1 onToggle;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    public DetailToggleLambda(boolean z, Function1 function1, Modifier modifier, int i, int i2) {
        this.checked = z;
        this.onToggle = function1;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the first mask gets the lowest bit and goes through updateChangedFlags; changed1 is
        // handed on as stored. A captured 6 and 2 therefore arrive as the adjusted form of 7 and
        // as a plain 2.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        int changed1 = this.changed1;
        IncidentDetailViews.DetailToggle(this.checked, this.onToggle, modifier, composer, flags, changed1);
        return Unit.INSTANCE;
    }
}

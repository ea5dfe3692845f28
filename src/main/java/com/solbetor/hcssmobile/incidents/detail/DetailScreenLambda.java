/*
 * Calls IncidentDetailViews.IncidentDetailScreen with the captured view model and mask; the
 * composer is the only argument read.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailScreenLambda implements Function2 {
    public final IncidentDetailViewModel viewModel;
    public final int changed;

    public DetailScreenLambda(IncidentDetailViewModel incidentDetailViewModel, int i) {
        this.viewModel = incidentDetailViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A stored mask of 0 becomes 1 before updateChangedFlags, and the view model is passed on
        // as is.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IncidentDetailViews.IncidentDetailScreen(this.viewModel, composer, i2);
        return Unit.INSTANCE;
    }
}

/*
 * Re-runs IncidentDetailFormKt.IncidentDetailScreen for the captured view model on the Composer
 * passed in.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DetailPanelRenderer implements Function2 {
    public final IncidentDetailViewModel sheetState;
    public final int changedFlags;

    public DetailPanelRenderer(IncidentDetailViewModel sheetState, int changedFlags) {
        this.sheetState = sheetState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the captured changedFlags feed this, with bit 0 set, so 0 becomes 1. A null or
        // non-Integer second argument still throws on the cast above.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IncidentDetailFormKt.IncidentDetailScreen(this.sheetState, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

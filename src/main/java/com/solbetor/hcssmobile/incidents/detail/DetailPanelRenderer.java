package com.solbetor.hcssmobile.incidents.detail;

import Xi.p_2;
import T0.k_2;
import F0.l_2;
import Ki.H_2;

/**
 * Re-invokes IncidentDetailScreen with the captured view model.
 */
public final class DetailPanelRenderer implements p_2 {
    public final IncidentDetailViewModel sheetState;
    public final int changedFlags;

    public DetailPanelRenderer(IncidentDetailViewModel sheetState, int changedFlags) {
        this.sheetState = sheetState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before l_2.f. For example, 4 becomes 5.
        int iUpdateChangedFlags = l_2.f(this.changedFlags | 1);
        IncidentDetailFormKt.IncidentDetailScreen(this.sheetState, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}

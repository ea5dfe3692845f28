package com.solbetor.hcssmobile.incidents.detail;

import java.util.List;
import Xi.a_2;
import Xi.l_2;
import Xi.p_2;
import T0.k_2;
import Ki.H_2;

/**
 * Re-invokes AttachmentList with the captured values. onA to onD all share one type, so their
 * order must match AttachmentList's parameters.
 */
public final class DetailScreenRenderer implements p_2 {
    public final List items;
    public final l_2 onA;
    public final l_2 onB;
    public final l_2 onC;
    public final l_2 onD;
    public final a_2 onE;
    public final int changedFlags;

    public DetailScreenRenderer(List items, l_2 onA, l_2 onB, l_2 onC, l_2 onD, a_2 onE, int changedFlags) {
        this.items = items;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before l_2.f. For example, 2 becomes 3.
        int iUpdateChangedFlags = F0.l_2.f(this.changedFlags | 1);
        AttachmentComposables.AttachmentList(this.items, this.onA, this.onB, this.onC, this.onD, this.onE, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}

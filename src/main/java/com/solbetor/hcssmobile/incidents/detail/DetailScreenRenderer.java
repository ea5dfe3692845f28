package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import java.util.List;
import Function0;
import Function1;
import Function2;
import Composer;
import Unit;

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
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AttachmentComposables.AttachmentList(this.items, this.onA, this.onB, this.onC, this.onD, this.onE, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}

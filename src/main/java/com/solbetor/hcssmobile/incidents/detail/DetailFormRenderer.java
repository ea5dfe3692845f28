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
 * Re-invokes PhotoList. onDismiss comes before the four same-typed l_2 callbacks, and their order
 * must match PhotoList's parameters.
 */
public final class DetailFormRenderer implements p_2 {
    public final List items;
    public final a_2 onDismiss;
    public final l_2 onA;
    public final l_2 onB;
    public final l_2 onC;
    public final l_2 onD;
    public final a_2 onE;
    public final int changedFlags;

    public DetailFormRenderer(List items, a_2 onDismiss, l_2 onA, l_2 onB, l_2 onC, l_2 onD, a_2 onE, int changedFlags) {
        this.items = items;
        this.onDismiss = onDismiss;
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
        // Bit 0 is forced on before l_2.f. For example, 0 becomes 1.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AttachmentComposables.PhotoList(this.items, this.onDismiss, this.onA, this.onB, this.onC, this.onD, this.onE, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import Function1;
import Function2;
import androidx.compose.ui.d_2;
import Composer;
import Unit;

/**
 * Re-invokes IncidentDetailViews.DetailLabel with the captured label, callback and modifier.
 */
public final class DetailLabelRenderer implements p_2 {
    public final String label;
    public final l_2 onValueChange;
    public final d_2 modifier;
    public final int changedFlags;

    public DetailLabelRenderer(String label, l_2 onValueChange, d_2 modifier, int changedFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before l_2.f. For example, 6 becomes 7.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IncidentDetailViews.DetailLabel(this.label, this.onValueChange, this.modifier, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}

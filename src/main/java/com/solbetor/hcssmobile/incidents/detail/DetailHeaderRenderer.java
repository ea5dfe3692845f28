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
 * Re-invokes IncidentDetailViews.DetailHeader with the captured title, callback and modifier.
 */
public final class DetailHeaderRenderer implements p_2 {
    public final String title;
    public final l_2 onAction;
    public final d_2 modifier;
    public final int changedFlags;

    public DetailHeaderRenderer(String title, l_2 onAction, d_2 modifier, int changedFlags) {
        this.title = title;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before l_2.f. For example, 0 becomes 1.
        int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IncidentDetailViews.DetailHeader(this.title, this.onAction, this.modifier, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}

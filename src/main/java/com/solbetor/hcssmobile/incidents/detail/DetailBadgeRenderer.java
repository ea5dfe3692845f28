package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import Function0;
import Function2;
import androidx.compose.ui.d_2;
import Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import Unit;

/**
 * Re-invokes DetailBadge with the captured arguments. Unlike the other renderers, it also forwards
 * a second int, flags, after the updated changed flags.
 */
public final class DetailBadgeRenderer implements p_2 {
    public final String text;
    public final a_2 onClick;
    public final b1.a_2 icon;
    public final d_2 modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int flags;

    public DetailBadgeRenderer(String text, a_2 onClick, b1.a_2 icon, d_2 modifier, boolean enabled, int changedFlags, int flags) {
        this.text = text;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags gets bit 0 set, for example 8 becomes 9. flags is passed exactly as
        // captured.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.text;
        b1.a_2 composableLambda = this.icon;
        boolean z = this.enabled;
        int i = this.flags;
        IncidentDetailViews.DetailBadge(str, this.onClick, composableLambda, this.modifier, z, composer, iUpdateChangedFlags, i);
        return H_2.a;
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import Function0;
import Function2;
import Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.d_2;
import Unit;

/**
 * Re-invokes DetailTextField with the captured arguments. The second invoke argument is only cast
 * to Integer, so a non-Integer throws, but its value is never used.
 */
public final class DetailTextFieldRenderer implements p_2 {
    public final String text;
    public final a_2 onClick;
    public final d_2 modifier;
    public final boolean enabled;
    public final int changedFlags;

    public DetailTextFieldRenderer(int changedFlags, a_2 onClick, d_2 modifier, String text, boolean enabled) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is always set before the flags reach l_2.f. For example, 4 becomes 5, and 5 stays
        // 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IncidentDetailViews.DetailTextField(this.text, this.onClick, this.modifier, this.enabled, composer, iUpdateChangedFlags);
        return H_2.a;
    }
}

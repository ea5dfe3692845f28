/*
 * Re-runs IncidentDetailViews.DetailBadge with the text, click callback, icon, modifier and
 * enabled flag captured at construction. It uses the Composer that arrives as the first argument.
 * Only the captured changedFlags are reworked; the captured flags value is passed through as is.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DetailBadgeRenderer implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final b1.Function0 icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int flags;

    public DetailBadgeRenderer(String text, Function0 onClick, b1.Function0 icon, Modifier modifier, boolean enabled, int changedFlags, int flags) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs in 1 so bit 0 is set, e.g. 4 becomes 5, then lets updateChangedFlags rework the
        // result. The incoming second argument plays no part.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.text;
        b1.Function0 composableLambda = this.icon;
        boolean z = this.enabled;
        int i = this.flags;
        IncidentDetailViews.DetailBadge(str, this.onClick, composableLambda, this.modifier, z, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}

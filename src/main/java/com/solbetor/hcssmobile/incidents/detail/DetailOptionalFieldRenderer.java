/*
 * Re-runs IncidentDetailViews.DetailOptionalField with the captured text, click callback, modifier
 * and enabled flag, on the Composer it is given.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class DetailOptionalFieldRenderer implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The parameter order here (flags, onClick, modifier, text, enabled) differs from
     * DetailOptionalField's (text, onClick, modifier, enabled), so check call sites against this
     * list.
     */
    public DetailOptionalFieldRenderer(int changedFlags, Function0 onClick, Modifier modifier, String text, boolean enabled) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set before updateChangedFlags, e.g. 2 becomes 3. The incoming second argument
        // is not used.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        IncidentDetailViews.DetailOptionalField(this.text, this.onClick, this.modifier, this.enabled, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}

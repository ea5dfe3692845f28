/*
 * Restart lambda that calls JobsScreen.JobList again with the captured content function, click
 * callback, item map, selected set, enabled flag, s_2 value and modifier.
 */
package app.incidents.selection;

import java.util.Map;
import java.util.Set;

import app.injection.LongCallback;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import N0.s_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateParamsLambda implements Function2 {
    public final Function1 content;
    public final LongCallback onClick;
    public final Map items;
    public final Set selected;
    public final boolean enabled;
    public final s_2 colors;
    public final Modifier modifier;
    /**
     * Changed bitmask captured from the first composition and replayed, with bit 0 set, on every
     * restart.
     */
    public final int flags;

    public StateParamsLambda(Function1 content, LongCallback onClick, Map items, Set selected, boolean enabled, s_2 colors, Modifier modifier, int flags) {
        this.content = content;
        this.onClick = onClick;
        this.items = items;
        this.selected = selected;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is ignored. The stored flags with bit 0 set go through
        // RecomposeScopeImplKt.updateChangedFlags, e.g. 8 becomes 9.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LongCallback onClick = this.onClick;
        s_2 colors = this.colors;
        Modifier modifier = this.modifier;
        // The Map and Set are held by reference, so on a restart JobList sees their contents as
        // they are then, not as they were when this lambda was created.
        JobsScreen.JobList(this.content, onClick, this.items, this.selected, this.enabled, colors, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}

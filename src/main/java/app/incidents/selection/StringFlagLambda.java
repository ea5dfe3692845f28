/*
 * Restart lambda that calls JobsScreen.JobHeader again with the captured Function1, long value,
 * text, enabled flag and modifier.
 */
package app.incidents.selection;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StringFlagLambda implements Function2 {
    public final Function1 callback;
    public final long value;
    public final String text;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Changed bitmask from the call that created this lambda, replayed with bit 0 set on every
     * restart.
     */
    public final int flags;

    public StringFlagLambda(Function1 callback, long value, String text, boolean enabled, Modifier modifier, int flags) {
        this.callback = callback;
        this.value = value;
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed and ignored. Bit 0 of the stored flags is set before updateChangedFlags, e.g. 6
        // becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean enabled = this.enabled;
        Modifier modifier = this.modifier;
        // The modifier is forwarded as stored, so a restart reuses the same Modifier object as the
        // original call.
        JobsScreen.JobHeader(this.callback, this.value, this.text, enabled, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that calls JobsScreen.UpdateMessage again with the changed flags captured when it
 * was built.
 */
package app.incidents.selection;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ChangedFlagEffectLambda implements Function2 {
    public final int changedFlags;

    public ChangedFlagEffectLambda(int changedFlags) {
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is unboxed but unused, so a non-Integer throws ClassCastException. Bit 0 of
        // the stored flags is forced on before updateChangedFlags, e.g. 4 becomes 5.
        JobsScreen.UpdateMessage(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

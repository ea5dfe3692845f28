/*
 * Wraps one of two actions behind a no-argument callback, chosen by kind: running a stored
 * callback, or setting a stored state flag back to false.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction2 implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind: a Function0 for kind 0 and a MutableState for every other
     * value. The constructor does not check this, so a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public final Object target;

    public ClearFlagAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 runs the wrapped callback; any other kind resets the wrapped flag to false.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

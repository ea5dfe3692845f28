/*
 * No-argument callback whose kind picks the action: kinds 0 and 1 both run a stored Function0, and
 * all other kinds set a stored MutableState to false.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndResetAction implements Function0 {
    public final int kind;
    /**
     * Must be a Function0 when kind is 0 or 1 and a MutableState otherwise. A mismatch only
     * surfaces at invoke, as a ClassCastException.
     */
    public final Object target;

    public DismissAndResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kinds 0 and 1 run the wrapped callback; any other kind resets the wrapped flag to false.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

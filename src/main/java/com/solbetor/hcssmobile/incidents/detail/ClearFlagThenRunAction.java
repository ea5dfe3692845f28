/*
 * Runs the wrapped action and then clears the captured Boolean state, tying a callback to
 * resetting a flag.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagThenRunAction implements Function0 {
    public final Function0 action;
    public final MutableState flag;

    public ClearFlagThenRunAction(MutableState mutableState, Function0 function0) {
        this.action = function0;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        // The action runs first, so if it throws, the flag keeps its current value.
        this.action.invoke();
        this.flag.setValue(Boolean.valueOf(false));
        return Unit.INSTANCE;
    }
}

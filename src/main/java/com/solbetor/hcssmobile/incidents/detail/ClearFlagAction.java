/*
 * Sets the captured MutableState to false on every call and returns Unit, so it can serve wherever
 * a no-argument callback is expected.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final MutableState flag;

    public ClearFlagAction(MutableState mutableState) {
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.valueOf(false));
        return Unit.INSTANCE;
    }
}

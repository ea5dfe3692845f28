/*
 * Action that sets the shared $state to Boolean.TRUE; repeated calls leave it true, and the raw
 * MutableState type does not check the value.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ShowDialogAction implements Function0 {
    public final MutableState $state;

    public ShowDialogAction(MutableState mutableState) {
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

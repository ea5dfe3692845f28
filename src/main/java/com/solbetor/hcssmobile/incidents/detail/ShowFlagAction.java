/*
 * Sets the captured MutableState to TRUE whenever it runs. A second run writes the same value
 * again, and each run returns Unit.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ShowFlagAction implements Function0 {
    public final MutableState flag;

    public ShowFlagAction(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

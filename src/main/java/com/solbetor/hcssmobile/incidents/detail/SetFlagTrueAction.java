/*
 * Writes TRUE into the captured MutableState on every run. Repeated runs leave it TRUE and return
 * Unit each time.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SetFlagTrueAction implements Function0 {
    public final MutableState flag;

    public SetFlagTrueAction(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

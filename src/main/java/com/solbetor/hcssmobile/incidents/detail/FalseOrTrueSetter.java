/*
 * Writes a fixed Boolean into the captured MutableState each time it runs: kind 0 writes FALSE and
 * every other kind, such as 1 or -3, writes TRUE.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class FalseOrTrueSetter implements Function0 {
    public final int kind;
    public final MutableState flag;

    public FalseOrTrueSetter(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

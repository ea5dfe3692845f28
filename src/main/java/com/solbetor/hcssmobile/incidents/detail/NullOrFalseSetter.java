/*
 * Clears the captured MutableState on each run: kind 0 writes null, and every other kind writes
 * FALSE. Readers therefore see null or FALSE, depending on the kind chosen.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class NullOrFalseSetter implements Function0 {
    public final int kind;
    public final MutableState flag;

    public NullOrFalseSetter(MutableState flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}

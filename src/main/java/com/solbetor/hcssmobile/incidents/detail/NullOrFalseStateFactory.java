package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

import Oh.l_2;
import T0.B1_2;

public final class NullOrFalseStateFactory implements Function0 {
    public final int kind;

    public NullOrFalseStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 starts the state at null. Any other kind starts it at FALSE.
        switch (this.kind) {
            case 0:
                return l_2.q(null, B1_2.a);
            default:
                return l_2.q(Boolean.FALSE, B1_2.a);
        }
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import Xi.a_2;
import T0.s0_2;
import Ki.H_2;

public final class FalseOrTrueSetter implements a_2 {
    public final int kind;
    public final s0_2 flag;

    public FalseOrTrueSetter(s0_2 flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sets FALSE. Every other kind sets TRUE.
        switch (this.kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return H_2.a;
            default:
                this.flag.setValue(Boolean.TRUE);
                return H_2.a;
        }
    }
}

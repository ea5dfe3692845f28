package com.solbetor.hcssmobile.incidents.detail;

import Xi.a_2;
import T0.s0_2;
import Ki.H_2;

/**
 * Sets the flag to TRUE. Repeated calls leave it TRUE.
 */
public final class SetFlagTrueAction implements a_2 {
    public final s0_2 flag;

    public SetFlagTrueAction(s0_2 flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return H_2.a;
    }
}

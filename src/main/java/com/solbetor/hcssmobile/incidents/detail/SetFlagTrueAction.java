package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import Function0;
import MutableState;
import Unit;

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

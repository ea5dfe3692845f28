package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import Function0;
import MutableState;
import Unit;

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

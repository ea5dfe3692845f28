package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import Function0;
import MutableState;
import Unit;

public final class ActionRunner implements a_2 {
    public final int kind;
    /**
     * target must be an a_2 for kind 0 and an s0_2 for any other kind. A mismatch throws
     * ClassCastException only when invoke runs.
     */
    public final Object target;

    public ActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 runs a callback; any other kind raises a flag.
        switch (this.kind) {
            case 0:
                ((a_2) this.target).invoke();
                return H_2.a;
            default:
                ((s0_2) this.target).setValue(Boolean.TRUE);
                return H_2.a;
        }
    }
}

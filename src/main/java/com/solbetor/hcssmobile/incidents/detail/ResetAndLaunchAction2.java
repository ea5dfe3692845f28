package com.solbetor.hcssmobile.incidents.detail;

import Xi.a_2;
import uk.f_2;
import T0.s0_2;
import P0.u0_2;
import app.parcel2.m9_2;
import Ki.H_2;

public final class ResetAndLaunchAction2 implements a_2 {
    public final f_2 scope;
    public final s0_2 flag;
    public final u0_2 store;

    /**
     * The parameter order is store, flag, scope, which differs from the field order.
     */
    public ResetAndLaunchAction2(u0_2 store, s0_2 flag, f_2 scope) {
        this.scope = scope;
        this.flag = flag;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // The flag is set to null before ScreenDismissEffect is launched.
        this.flag.setValue(null);
        m9_2.e(this.scope, null, null, new ScreenDismissEffect(this.store, null), 3);
        return H_2.a;
    }
}

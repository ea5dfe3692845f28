/*
 * Each run sets the captured flag to null. It then passes a new ScreenDismissEffect, built from
 * the store, to m9_2.e with the scope, two nulls and the value 3.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import uk.f_2;
import P0.u0_2;
import app.parcel2.m9_2;

public final class ResetAndLaunchAction2 implements Function0 {
    public final f_2 scope;
    public final MutableState flag;
    public final u0_2 store;

    public ResetAndLaunchAction2(u0_2 store, MutableState flag, f_2 scope) {
        this.scope = scope;
        this.flag = flag;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared first, so it reads null even when the m9_2.e call below throws.
        this.flag.setValue(null);
        m9_2.e(this.scope, null, null, new ScreenDismissEffect(this.store, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Each run sets the captured flag to null. It then passes a new IncidentDetailEffect, built from
 * the store, to m9_2.e along with the scope, two nulls and the value 3.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import uk.f_2;
import P0.u0_2;
import app.parcel2.m9_2;

public final class ResetAndLaunchAction implements Function0 {
    public final f_2 scope;
    public final MutableState flag;
    public final u0_2 store;

    public ResetAndLaunchAction(u0_2 store, MutableState flag, f_2 scope) {
        this.scope = scope;
        this.flag = flag;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared before the m9_2.e call, so it is already null even if that call
        // throws.
        this.flag.setValue(null);
        m9_2.e(this.scope, null, null, new IncidentDetailEffect(this.store, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * Each run builds a new IncidentDetailSubmitEffect from the captured store and id. It passes that
 * effect to m9_2.e together with the scope, two nulls and the value 3.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uk.f_2;
import P0.u0_2;
import app.parcel2.m9_2;

public final class LaunchDetailCoroutineAction implements Function0 {
    public final f_2 scope;
    public final u0_2 store;
    public final String id;

    public LaunchDetailCoroutineAction(f_2 scope, u0_2 store, String id) {
        this.scope = scope;
        this.store = store;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        m9_2.e(this.scope, null, null, new IncidentDetailSubmitEffect(this.store, this.id, null), 3);
        return Unit.INSTANCE;
    }
}

/*
 * A Function0 that does nothing and returns Unit, usable wherever a callback is required but no
 * action is wanted.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionLambda implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Accepts any value, including null, and always returns Unit.INSTANCE.
 */
public final class IntegerNoOpAction implements Function1 {
    // Ignores the given value
    @Override
    public final Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}

package com.solbetor.hcssmobile.incidents.detail;

/**
 * Accepts any value, including null, and always returns Ki.H_2.a.
 */
public final class IntegerNoOpAction implements Xi.l_2 {
    // Ignores the given value
    @Override
    public final Object invoke(Object value) {
        return Ki.H_2.a;
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

import d1.n_2;

/**
 * Returns a new n_2 on every call, so callers never share an instance.
 */
public final class EmptyListFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new n_2();
    }
}

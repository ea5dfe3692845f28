package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

import d1.n_2;

/**
 * Builds a new n_2 on every call, so no instance is shared.
 */
public final class NewListSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new n_2();
    }
}

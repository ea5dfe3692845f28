package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

public final class ZeroIntProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Calls K.m.i(0) afresh on every invocation; nothing is cached.
        return K.m.i(0);
    }
}

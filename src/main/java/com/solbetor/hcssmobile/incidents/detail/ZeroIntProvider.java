package com.solbetor.hcssmobile.incidents.detail;

public final class ZeroIntProvider implements Xi.a_2 {
    @Override
    public final Object invoke() {
        // Calls K.m.i(0) afresh on every invocation; nothing is cached.
        return K.m.i(0);
    }
}

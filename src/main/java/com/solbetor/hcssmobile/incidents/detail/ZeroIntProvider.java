package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

public final class ZeroIntProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Calls mutableIntStateOf(0) afresh on every invocation; nothing is cached.
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }
}

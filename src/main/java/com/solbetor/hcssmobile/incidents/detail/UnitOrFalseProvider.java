/*
 * Zero-argument provider whose result depends on an int fixed at construction: either Unit or a
 * new snapshot state holding Boolean.FALSE.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitOrFalseProvider implements Function0 {
    /**
     * variant is final, so one instance takes the same branch on every call.
     */
    public final int variant;

    public UnitOrFalseProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 returns Unit.INSTANCE; every other value calls mutableStateOf with Boolean.FALSE.
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Each nonzero-variant call makes a new state. For example, two calls with variant
                // 2 give two states that change independently, both starting at false.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

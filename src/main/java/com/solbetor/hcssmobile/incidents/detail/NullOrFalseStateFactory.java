/*
 * Creates a new MutableState with structural equality on each call. It starts at null for kind 0
 * and at FALSE for every other kind. Writing a value equal to the current one is not treated as a
 * change.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

public final class NullOrFalseStateFactory implements Function0 {
    public final int kind;

    public NullOrFalseStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

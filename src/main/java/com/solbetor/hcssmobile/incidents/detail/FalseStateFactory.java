/*
 * Creates a fresh MutableState holding false on each call. Under structural equality, writing an
 * equal value triggers no update.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateFactory implements Function0 {

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
    }
}

/*
 * Returns a new mutable state set to false on every call, so repeated calls never share one state
 * object.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateFactoryTwo implements Function0 {

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(false), SnapshotStateKt.structuralEqualityPolicy());
    }
}

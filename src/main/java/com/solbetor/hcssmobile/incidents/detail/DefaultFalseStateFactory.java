package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * Each call returns a fresh mutableStateOf starting from FALSE.
 */
public final class DefaultFalseStateFactory implements Function0 {
    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        return SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
    }
}

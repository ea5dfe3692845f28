/*
 * Creates a new MutableState whose initial value is null, using structural equality to decide
 * whether later writes count as changes.
 */
package com.solbetor.hcssmobile.incidents.detail;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class NullStateFactory implements Function0 {

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}

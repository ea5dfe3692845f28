/*
 * Factory for a new MutableState that starts at null; each invoke returns a different state
 * object. Under structuralEqualityPolicy, setting a value that equals() the current one does not
 * count as a change.
 */
package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

public final class InitialIncidentStateProvider implements Function0 {
    public InitialIncidentStateProvider() {
    }

    // Creates a state that starts out holding null.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

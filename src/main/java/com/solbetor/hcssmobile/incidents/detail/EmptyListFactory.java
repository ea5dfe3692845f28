package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Returns a new SnapshotStateList on every call, so callers never share an instance.
 */
public final class EmptyListFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new SnapshotStateList();
    }
}

package com.solbetor.hcssmobile.incidents.detail;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Builds a new SnapshotStateList on every call, so no instance is shared.
 */
public final class NewListSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new SnapshotStateList();
    }
}

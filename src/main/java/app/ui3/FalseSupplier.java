/*
 * Makes a new observable Boolean state starting at FALSE on each invoke, so separate calls never
 * share a state object.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

/*
 * Makes a new observable state on each invoke, with a starting value picked by kind: an empty
 * string for 0, null for 1 and 2, and FALSE for any other kind.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class NullableSupplier implements Function0 {
    public final int kind;

    public NullableSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i != 0) {
            // Kinds 1 and 2 share the null-valued branch. Negative kinds and kinds of 3 and above
            // get FALSE, so kind 5 gives a FALSE state.
            return (i != 1 && i != 2) ? androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()) : androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

package app.ui3;

import kotlin.jvm.functions.Function0;

public final class BooleanStringSupplier implements Function0 {
    public final int kind;

    public BooleanStringSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object state;
        // Kind 0 gives FALSE, 1 gives TRUE, 2 gives an empty string, and any other kind falls back
        // to FALSE, each in a mutableStateOf with the structural equality policy.
        switch (this.kind) {
            case 0: {
                state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 1: {
                state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 2: {
                state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            default: {
                state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
        }
        return state;
    }
}

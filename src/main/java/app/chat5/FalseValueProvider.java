package app.chat5;

import kotlin.jvm.functions.Function0;

/**
 * Every call passes false and the structural equality policy to mutableStateOf, whatever kind holds.
 */
public final class FalseValueProvider implements Function0 {
    public final int kind;

    public FalseValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

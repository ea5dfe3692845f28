package app.ui3;

import kotlin.jvm.functions.Function0;

public final class EmptyStringState implements Function0 {
    @Override
    public final Object invoke() {
        // Starts as an empty string, and each invoke calls mutableStateOf again.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

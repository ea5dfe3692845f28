package app.ui3;

import kotlin.jvm.functions.Function0;

public final class FalseMutableState implements Function0 {
    @Override
    public final Object invoke() {
        // Starts at false. Nothing is cached here, so each invoke calls mutableStateOf again.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

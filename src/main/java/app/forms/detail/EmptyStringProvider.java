package app.forms.detail;

import androidx.compose.runtime.SnapshotStateKt;

public final class EmptyStringProvider implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        // The initial value is always the empty string, passed with androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy().
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

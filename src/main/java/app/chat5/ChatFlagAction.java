package app.chat5;

import kotlin.jvm.functions.Function0;

public final class ChatFlagAction implements Function0 {
    public final boolean $new_master;

    public ChatFlagAction(boolean flag) {
        this.$new_master = flag;
    }

    @Override
    public final Object invoke() {
        // The captured flag is boxed and passed to mutableStateOf on every invoke.
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.valueOf(this.$new_master), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

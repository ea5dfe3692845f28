package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatNullaryAction implements Function0 {
    public final int $r8$classId;

    public ChatNullaryAction(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        // The selector is fixed at construction. 0 returns Unit; any other value calls mutableStateOf
        // with null.
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

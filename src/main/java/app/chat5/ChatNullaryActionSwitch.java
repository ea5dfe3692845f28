/*
 * A no-argument function whose branch is fixed at construction by $r8$classId; every call reaching
 * the default branch builds a fresh state holder with structural equality, so separate calls never
 * return the same holder.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatNullaryActionSwitch implements Function0 {
    public final int $r8$classId;

    public ChatNullaryActionSwitch(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 both return Unit. Every other value, negatives included, calls mutableStateOf with
        // null.
        switch (this.$r8$classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}

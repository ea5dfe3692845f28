/*
 * Makes a new value on each invoke, picked by the kind given at construction: Unit for kind 0, or
 * a new observable Boolean state for any other kind.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 yields Unit; any other kind yields a mutableStateOf(FALSE).
        if (i != 0) {
            // Every nonzero kind comes here, negative kinds included, and each call gets its own
            // new state object.
            return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
        return Unit.INSTANCE;
    }
}

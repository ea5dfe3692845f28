package app.ui3;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state and returns a new mutableIntStateOf(0) on every call.
 */
public final class DefaultValueProvider implements Function0 {
    public DefaultValueProvider() {
    }

    @Override // Function0
    public final Object invoke() {
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
    }
}

/*
 * Factory lambda that creates a boolean MutableState; each invocation returns a separate state
 * object.
 */
package app.forms.detail;

import androidx.compose.runtime.SnapshotStateKt;

public final class FalseStateProvider implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        // The initial value is always Boolean.FALSE, passed with androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy().
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}

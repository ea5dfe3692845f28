/*
 * Composable content that passes the stored label string, with default arguments, to TextKt.b.
 */
package app.forms.detail;

import androidx.compose.material.TextKt;

public final class TextLabelContent implements kotlin.jvm.functions.Function2 {

    public final String label;

    public TextLabelContent(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The body is replaced by composer.v() only when changedFlags & 3 equals 2 and
        // composer.s() returns true.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            TextKt.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}

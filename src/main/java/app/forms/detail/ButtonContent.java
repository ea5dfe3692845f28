/*
 * Composable content lambda that, on each invocation, passes the stored onClick callback and
 * TextButtonStyles.secondaryButtonStyle as content to ButtonKt.b.
 */
package app.forms.detail;

import androidx.compose.material.ButtonKt;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onClick;

    public ButtonContent(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The call is replaced by composer.v() only when the low two bits of changedFlags equal 2
        // and composer.s() returns true; for example, flags 6 with s() false still reaches
        // ButtonKt.b.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            androidx.compose.runtime.internal.ComposableLambdaImpl content = TextButtonStyles.secondaryButtonStyle;
            ButtonKt.b(this.onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
        } else {
            composer.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}

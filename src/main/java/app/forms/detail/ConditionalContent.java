/*
 * Composable content that passes the icon from K0.h_2.a() and field a of the Colors read through
 * ColorsKt.a_6 to IconKt.b, but only when visible was true at construction.
 */
package app.forms.detail;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.IconKt;

public final class ConditionalContent implements kotlin.jvm.functions.Function2 {

    public final boolean visible;

    public ConditionalContent(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        // The content is replaced by composer.v() only when changedFlags & 3 equals 2 and
        // composer.s() returns true; otherwise the visible flag decides.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            boolean show = this.visible;
            if (show) {
                IconKt.b(K0.h_2.a(), null, null, ((Colors) composer.K(ColorsKt.a_6)).a, composer, 48, 4);
            }
        } else {
            composer.v();
        }
        return kotlin.Unit.INSTANCE;
    }
}

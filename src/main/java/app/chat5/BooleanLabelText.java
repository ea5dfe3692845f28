/*
 * Composable body that shows one of two string resources, chosen by the captured boolean, as
 * padded text styled from composition locals.
 */
package app.chat5;

import P0.W8_2;
import P0.X8_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanLabelText implements Function2 {
    public final boolean enabled;

    public BooleanLabelText(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        // When the low two bits of the second argument equal 2 and composer.s() returns true, the
        // body is skipped and only composer.v() runs. For example, 6 & 3 = 2 qualifies, but 7 & 3
        // = 3 does not.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            // string resource ids
            int res = this.enabled ? 2132018665 : 2132019279;
            String string = H0.k1_2.f(composer, res);
            M1.H_2 textStyle = ((W8_2) composer.K(X8_2.a_6)).h;
            long color = ((P0.j1_2) composer.K(P0.k1_2.a_6)).o;
            androidx.compose.ui.Modifier padding = androidx.compose.foundation.layout.g_2.j(
                    androidx.compose.ui.Modifier.Companion, 24, 0.0F, 0.0F, 0.0F, 14);
            H0.j3_2.b(
                    string, padding, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
        }
        return Unit.INSTANCE;
    }
}

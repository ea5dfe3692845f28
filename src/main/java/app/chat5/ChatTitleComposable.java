/*
 * Composable title text: it reads a string through H0.k1_2.f, takes two values consumed from
 * composition locals, and draws the text with padding added to the stored modifier.
 */
package app.chat5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatTitleComposable implements Function2 {
    public final /* synthetic */ Modifier $modifier;

    public ChatTitleComposable(final Modifier $modifier) {
        this.$modifier = $modifier;
    }

    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;

        // When the low two bits equal 2 and the composer is skipping, the title is left untouched;
        // for example, flags 2 skip and flags 0 draw.
        if ((((Number)p2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        }
        else {
            String invoke = H0.k1_2.f($composer, 2132017467);
            M1.H_2 fontFamily = ((P0.W8_2) $composer.consume(P0.X8_2.a_6)).g;
            final long roundedCornerSize = ((P0.j1_2) $composer.consume(P0.k1_2.a_6)).o;
           // 24 goes in as the first of four padding values, layered on top of the stored
           // modifier.
           final Modifier modifier = androidx.compose.foundation.layout.g_2.j(this.$modifier, 24, 0.0F, 0.0F, 0.0F, 14);
            final  long dirty = roundedCornerSize;
            M1.H_2 contentScale = fontFamily;
            long color = 0;
            P0.Q7_2.b(invoke,  modifier, dirty, color, null, null, null,color , null, null, color, 0,
                    false, 0, 0, null, contentScale, $composer, 0, 0, 65528);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Composable body that passes a vector named "Filled.Send", a string from H0.k1_2.f and the stored
 * $tint to n4_2.b. The vector is built on first use and kept in the static K0.A_2.a, so every
 * instance after that reuses one object.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.n4_2;

import java.util.ArrayList;

public final class SendIconContent implements Function2 {
    public final long $tint;

    public SendIconContent(long tint) {
        this.$tint = tint;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Build the icon once and cache it.
        r1.d_2 sendIcon = K0.A_2.a;
        // Null only until the first build; after that the builder below does not run again for any
        // instance.
        if (sendIcon == null) {
            r1.d_2.a_2 builder = new r1.d_2.a_2("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int vectorDefault = r1.l_2.a;
            m1.Y_2 fill = new m1.Y_2(m1.v_2.b);
            // Seven nodes with fixed coordinates are added in order, and that order defines the
            // outline, so reordering them changes the shape.
            ArrayList pathNodes = new ArrayList(32);
            pathNodes.add(new r1.g_2.f_2(2.01f, 21.0f));
            pathNodes.add(new r1.g_2.e_2(23.0f, 12.0f));
            pathNodes.add(new r1.g_2.e_2(2.01f, 3.0f));
            pathNodes.add(new r1.g_2.e_2(2.0f, 10.0f));
            pathNodes.add(new r1.g_2.m(15.0f, 2.0f));
            pathNodes.add(new r1.g_2.m(-15.0f, 2.0f));
            pathNodes.add(r1.g_2.b_2.c);
            r1.d_2.a_2.a(builder, pathNodes, fill);
            sendIcon = builder.b();
            K0.A_2.a = sendIcon;
        }
        n4_2.b(sendIcon, H0.k1_2.f(composer, 2132019290), null, this.$tint, composer, 0, 4);
        return Unit.INSTANCE;
    }
}

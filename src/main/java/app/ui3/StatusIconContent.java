/*
 * Composable content that renders text through Q7_2.b. The captured active flag picks which of two
 * C5.Function2.b results is used. A StatusTextSemantics block, created once, is passed with the
 * modifier to K1.o_2.b.
 */
package app.ui3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import P0.Q7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusIconContent implements Function2 {
    public final boolean active;

    public StatusIconContent(boolean active) {
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when the low two bits equal 2 and the composer allows it. active is
        // fixed for each instance, so a new value arrives only through a new lambda.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.a_2 modifier = Modifier.a_2.a;
            composer.startReplaceGroup(1268499135);
            Object semantics = composer.rememberedValue();
            // No input is compared, so the semantics block is built on first composition and then
            // kept.
            if (semantics == Composer.Companion.getEmpty()) {
                semantics = new StatusTextSemantics(0);
                composer.updateRememberedValue(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            composer.endReplaceGroup();
            Modifier textModifier = K1.o_2.b(modifier, false, semanticsBlock);
            // active selects which of two resource ids is passed to C5.Function2.b. Each branch carries
            // its own distinct numeric argument, so keep the pairs together.
            Q7_2.b(this.active ? C5.Function2.b(composer, 668856338, 2132019285, composer) : C5.Function2.b(composer, 668974634, 2132019280, composer), textModifier, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that gives n4_2.b the vector from K0.j_2.a() and the d field of the P0.j1_2
 * value taken from the composition local P0.k1_2.a_6.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.n4_2;

public final class ComposableSingletonIcon3 implements Function2 {
    public static final ComposableSingletonIcon3 INSTANCE = new ComposableSingletonIcon3();

    @Override // Function2
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // For example, flags 2 skip when the composer is skipping, while flags 1 run the icon
        // call.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            n4_2.b(K0.j_2.a(), null, null, ((P0.j1_2) composer.consume(P0.k1_2.a_6)).d, composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}

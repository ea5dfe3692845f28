/*
 * Singleton content lambda, wrapped by ComposableSingletons.thirdComposable, that shows the text
 * k1_2.f gives for id 2132019108 through Q7_2.b.
 */
package app.incidents.selection;

import H0.k1_2;

import P0.Q7_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ThirdPlaceholderContent implements Function2 {
    public static final ThirdPlaceholderContent INSTANCE = new ThirdPlaceholderContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Drawing is skipped when changedArg & 3 equals 2 and composer.getSkipping() holds, e.g. changedArg
        // 2 or 6.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Only the text is supplied; the other arguments are zero, false or null with mask 131070,
        // matching the other two placeholder lambdas apart from the id.
        Q7_2.b(k1_2.f(composer, 2132019108), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}

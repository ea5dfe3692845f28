/*
 * Composable content lambda that, unless the composer lets it skip, remembers an ActionForwarder
 * around $onClick and passes it, with TextButtonStyles.secondTextButtonStyle, to E0_2.b.
 */
package app.ui3;

import kotlin.Unit;
import P0.E0_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {
    public final Function0<Unit> $onClick;

    public ActionButtonContent(Function0<Unit> function0) {
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body can be skipped only when the low two bits equal 2 and the composer is skipping;
        // 10 & 3 = 2 can skip, while 3 & 3 = 3 always runs the body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1770509564);
            boolean changed = composer.changed(this.$onClick);
            Function0<Unit> function0 = this.$onClick;
            Object f = composer.rememberedValue();
            // A new ActionForwarder is stored only when $onClick changed since the last pass or
            // nothing is remembered yet, so repeated passes reuse one callback object.
            if (changed || f == Composer.Companion.getEmpty()) {
                f = new ActionForwarder(function0);
                composer.updateRememberedValue(f);
            }
            Function0 function02 = (Function0) f;
            composer.endReplaceGroup();
            E0_2.b(function02, null, false, null, null, null,
                    null, null, null, TextButtonStyles.secondTextButtonStyle,
                    composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}

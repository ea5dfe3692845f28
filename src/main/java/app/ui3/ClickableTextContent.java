/*
 * Composable body that passes a string from H0.k1_2.f to Q7_2.b, together with a modifier built
 * from the caller's click callback and a remembered JobSelectionDoneSemantics. The click callback
 * is wrapped in a CallbackAction of kind 0, so invoking the wrapper runs $onClick.
 */
package app.ui3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import P0.Q7_2;

public final class ClickableTextContent implements Function2 {
    public final Function0<Unit> $onClick;

    public ClickableTextContent(Function0<Unit> onClick) {
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // Compose only when the composer cannot skip this group.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
            String label = H0.k1_2.f(composer, 2132017933);
            Modifier.a_2 modifier = Modifier.a_2.a;
            composer.startReplaceGroup(501829300);
            boolean onClickChanged = composer.changed(this.$onClick);
            Function0<Unit> onClick = this.$onClick;
            Object remembered = composer.rememberedValue();
            // Rebuilt only on the first composition, when the slot holds the empty marker, or when
            // $onClick changed; otherwise the same wrapper is reused.
            if (onClickChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new CallbackAction(onClick, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceGroup();
            Modifier clickableModifier = androidx.compose.foundation.b_2.c(7, clickAction, modifier, null, false);
            // Remembered with no key, so one semantics object is created for this call site and
            // then kept.
            composer.startReplaceGroup(501831084);
            Object rememberedSemantics = composer.rememberedValue();
            if (rememberedSemantics == Composer.Companion.getEmpty()) {
                rememberedSemantics = new JobSelectionDoneSemantics();
                composer.updateRememberedValue(rememberedSemantics);
            }
            composer.endReplaceGroup();
            Q7_2.b(label, K1.o_2.b(clickableModifier, false, (Function1) rememberedSemantics), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

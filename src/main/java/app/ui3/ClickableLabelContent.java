/*
 * Composable content that renders the text returned by H0.k1_2.f through Q7_2.b, with a click
 * action and a ClickableLabelSemantics block attached to its modifier. The stored onClick is
 * wrapped in a CallbackAction. That wrapper is remembered and rebuilt only when onClick changes,
 * so the click modifier keeps the same instance across recompositions while the callback stays the
 * same.
 */
package app.ui3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import P0.Q7_2;

import callbacks.CallbackAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableLabelContent implements Function2 {
    public final Function0<Unit> onClick;

    public ClickableLabelContent(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped when the low two bits of the changed mask equal 2 and the composer
        // allows skipping. Any other value, such as 0 or 3, runs the body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = H0.k1_2.f(composer, 2132017933);
            Modifier.Function0 modifier = Modifier.Function0.a;
            composer.startReplaceGroup(-1426327914);
            Function0<Unit> onClick = this.onClick;
            boolean changed = composer.changed(onClick);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition rememberedValue returns Composer.Empty, so the wrapper is
            // always built then. Later it is rebuilt only when changed reports an onClick
            // different from the one stored last time.
            if (changed || remembered == empty) {
                remembered = new CallbackAction(onClick, 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.endReplaceGroup();
            Modifier clickableModifier = androidx.compose.foundation.b_2.c(7, clickAction, modifier, null, false);
            composer.startReplaceGroup(-1426325987);
            Object semantics = composer.rememberedValue();
            // No input is compared here, so the semantics block is created once and reused for the
            // life of this group.
            if (semantics == empty) {
                semantics = new ClickableLabelSemantics(0);
                composer.updateRememberedValue(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            composer.endReplaceGroup();
            Q7_2.b(label, K1.o_2.b(clickableModifier, false, semanticsBlock), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131068);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a text button through ActionButtons2.drawTextButton and wires it to the captured
 * CallbackAction. The label comes from a string resource and the colour from a value consumed from
 * the composer. The button's modifier gets a semantics block, which the composer's
 * remembered-value slot creates once and then keeps across passes.
 */
package app.incidents.selection;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import app.chat.ui2.ChatUiHelpers;
import app.injection.CallbackAction;
import app.ui3.ActionButtons2;

public final class SearchFieldComposable implements Function2 {
    public final CallbackAction $model;

    public SearchFieldComposable(CallbackAction callbackAction) {
        this.$model = callbackAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the low two flag bits equal 2 and the composer reports it
        // may skip.
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = ChatUiHelpers.stringResource(composer, 2132017243);
            long color = ((P0.j1_2) composer.consume(P0.k1_2.a_6)).a;
            Modifier.Companion companion = Modifier.Companion.a;
            // Remembered semantics block for the modifier
            composer.startReplaceGroup(-417139048);
            Object remembered = composer.rememberedValue();
            // Composer.Companion.a marks an empty slot. So SemanticsSetter(0) is created and
            // stored on the first pass, and later passes reuse the stored instance.
            if (remembered == Composer.Companion.a) {
                remembered = new SemanticsSetter(0);
                composer.updateRememberedValue(remembered);
            }
            Function1 semantics = (Function1) remembered;
            // composer.endReplaceGroup() must stay paired with composer.I above so the remembered block stays
            // bracketed.
            composer.endReplaceGroup();
            // The empty Modifier companion, the false flag and the remembered block together give
            // the modifier passed to the button.
            Modifier modifier = K1.o_2.b(companion, false, semantics);
            ActionButtons2.drawTextButton(0, color, composer, this.$model, modifier, label);
        }
        return Unit.INSTANCE;
    }
}

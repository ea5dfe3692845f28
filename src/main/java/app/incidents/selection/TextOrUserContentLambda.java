/*
 * Content lambda whose data must match its kind: a String for kind 0 and a User for any other
 * kind. A mismatched pair throws ClassCastException when it is drawn. Both branches return early
 * after skipToGroupEnd when Compose allows skipping.
 */
package app.incidents.selection;

import H0.j3_2;
import H0.k1_2;

import P0.Q7_2;
import P0.j1_2;

import io.getstream.chat.android.models.User;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextOrUserContentLambda implements Function2 {
    public final int kind;
    public final Object data;

    /**
     * The constructor takes data before kind, the reverse of the field order.
     */
    public TextOrUserContentLambda(Object data, int kind) {
        this.kind = kind;
        this.data = data;
    }

    // Kind 0 shows the given text (or a fallback string when it is empty); other kinds show the user's name.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of changedArg equal 2 (e.g. 6 & 3 = 2) and composer.getSkipping() is
                // true, only composer.skipToGroupEnd() runs.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // startReplaceGroup and endReplaceGroup must stay paired around the fallback
                // lookup, which reads from the composer only when the label is empty.
                composer.startReplaceGroup(-1807011408);
                String label = (String) this.data;
                // For example, "" is replaced by the k1_2.f text for 2132018734, while "abc" is
                // shown as is. A null label throws NullPointerException at length().
                String text = label.length() == 0 ? k1_2.f(composer, 2132018734) : label;
                composer.endReplaceGroup();
                Q7_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The name is tinted with the o field of the j1_2 value for P0.k1_2.a_6, the same
                // source ExpandMoreIconContent reads its tint from.
                j3_2.b(((User) this.data).getName(), null, ((j1_2) composer.consume(P0.k1_2.a_6)).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                return Unit.INSTANCE;
            }
        }
    }
}

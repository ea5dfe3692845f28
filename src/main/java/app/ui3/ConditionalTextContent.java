/*
 * Composable content that switches on the expanded state. When it holds true, it renders an
 * editable field bound to the text state, with ExpandableTextField in one slot and
 * ButtonComposables.leadingIconSlot in another. When it holds false, it renders a bar built from
 * StatusIconContent, which gets active, and TopBarActionContent, which gets expanded. Because
 * expanded is read during composition, a change to its value recomposes this lambda and selects
 * the other branch. The two branches sit in replace groups with different keys, so each keeps its
 * own remembered values.
 */
package app.ui3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import P0.N7_2;

import androidx.compose.runtime.MutableState;

import app.model3.NoteIndexPhrases;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalTextContent implements Function2 {
    public final MutableState<String> text;
    public final MutableState<Boolean> expanded;
    public final boolean active;

    public ConditionalTextContent(MutableState<String> text, MutableState<Boolean> expanded, boolean active) {
        this.text = text;
        this.expanded = expanded;
        this.active = active;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NoteIndexPhrases sample = NoteDialogsKt.sampleFirstIndex;
            MutableState<Boolean> expanded = this.expanded;
            if (expanded.getValue().booleanValue()) {
                composer.startReplaceGroup(-1266206583);
                MutableState<String> text = this.text;
                String value = text.getValue();
                composer.startReplaceGroup(-1426316525);
                boolean changed = composer.changed(text);
                Object remembered = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // changed compares the text state holder, not its current string, so typing reuses
                // the same SearchTextChange. A new one is built only when a different state object
                // is passed in, or on first composition.
                if (changed || remembered == empty) {
                    remembered = new SearchTextChange(text, 0);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onValueChange = (Function1) remembered;
                composer.endReplaceGroup();
                Modifier fieldModifier = androidx.compose.foundation.layout.i_2.d(Modifier.a_2.a,
                        1.0F);
                composer.startReplaceGroup(-1426311704);
                Object semantics = composer.rememberedValue();
                // Nothing is compared, so the SearchFieldSemantics block is built once and then
                // kept.
                if (semantics == empty) {
                    semantics = new SearchFieldSemantics(0);
                    composer.updateRememberedValue(semantics);
                }
                Function1 semanticsBlock = (Function1) semantics;
                composer.endReplaceGroup();
                // ExpandableTextField gets the same text and expanded state objects as this
                // lambda, so both work on one shared pair of states.
                N7_2.a(value, onValueChange, K1.o_2.b(fieldModifier, false, semanticsBlock), false, false, null, null, null, ButtonComposables.leadingIconSlot,
                        b1.b_2.c(479740016, new ExpandableTextField(text, expanded), composer), null, null, null, false, null, null, null, false, 0, 0,
                        null, null, null, composer, 905969664, 0, 0, 8387832);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1264631442);
                // active is a final field captured when this lambda was built, so
                // StatusIconContent sees a new active value only when a new ConditionalTextContent
                // is created.
                P0.N_2.d(b1.b_2.c(-104821660, new StatusIconContent(this.active), composer), null, null, b1.b_2.c(1813247375, new TopBarActionContent(expanded), composer), 0.0F,
                        null, null, composer, 3078, 246);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}

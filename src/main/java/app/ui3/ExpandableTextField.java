/*
 * Composable content that renders m4_2.a with a ClearSearchAction over the shared text and
 * expanded states as its action, ButtonComposables.clearIconContent as its content, and a
 * ClearButtonSemantics block on its modifier. The action is remembered and rebuilt whenever either
 * state holder changes, while the semantics block is created once. ConditionalTextContent builds
 * this with the same states it uses for its field.
 */
package app.ui3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import P0.m4_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableTextField implements Function2 {
    public final MutableState<String> text;
    public final MutableState<Boolean> expanded;

    public ExpandableTextField(MutableState<String> text, MutableState<Boolean> expanded) {
        this.text = text;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1268467044);
            MutableState<String> text = this.text;
            boolean changed = composer.changed(text);
            MutableState<Boolean> expanded = this.expanded;
            // The non-short-circuit | makes sure changed(expanded) is always called. Both
            // comparisons then consume their composer slots in the same order, even when text
            // already differs.
            boolean anyChanged = changed | composer.changed(expanded);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition rememberedValue returns Composer.Empty, so the action is always
            // built then.
            if (anyChanged || remembered == empty) {
                remembered = new ClearSearchAction(text, expanded);
                composer.updateRememberedValue(remembered);
            }
            Function0 clearAction = (Function0) remembered;
            composer.endReplaceGroup();
            Modifier.Function0 modifier = Modifier.Function0.a;
            composer.startReplaceGroup(1268479474);
            Object semantics = composer.rememberedValue();
            if (semantics == empty) {
                semantics = new ClearButtonSemantics(1);
                composer.updateRememberedValue(semantics);
            }
            Function1 semanticsBlock = (Function1) semantics;
            composer.endReplaceGroup();
            m4_2.a(clearAction, K1.o_2.b(modifier, false, semanticsBlock), false, null, null, ButtonComposables.clearIconContent, composer, 196608, 28);
        }
        return Unit.INSTANCE;
    }
}

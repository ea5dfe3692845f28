/*
 * Composable body that reads a text state and a checked state and passes their current values to
 * o9.u_2.a, along with three remembered callbacks that write those values back. Reading both
 * values during composition makes this group recompose when either one changes.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ToggleContent implements Function2 {
    public final MutableState<Boolean> $checkedState;
    public final MutableState<String> $textState;

    public ToggleContent(MutableState<String> textState, MutableState<Boolean> checkedState) {
        this.$textState = textState;
        this.$checkedState = checkedState;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState<Boolean> checkedState = this.$checkedState;
            boolean checked = checkedState.getValue().booleanValue();
            MutableState<String> textState = this.$textState;
            String text = textState.getValue();
            composer.startReplaceGroup(501841329);
            // The key is the state holder and not its text, so a new text value does not rebuild
            // the setter; only a different holder does.
            boolean textChanged = composer.changed(textState);
            Object rememberedSetter = composer.rememberedValue();
            // Fetched once and compared in all three groups.
            Object emptyMarker = Composer.Companion.getEmpty();
            if (textChanged || rememberedSetter == emptyMarker) {
                rememberedSetter = new TextInputSetter(textState);
                composer.updateRememberedValue(rememberedSetter);
            }
            Function1 onTextChange = (Function1) rememberedSetter;
            composer.endReplaceGroup();
            composer.startReplaceGroup(501842995);
            // Each group calls changed on checkedState by itself because the comparison uses that
            // group's own stored slot; dropping the second call would shift the slots read after
            // it.
            boolean checkedChanged = composer.changed(checkedState);
            Object rememberedSetTrue = composer.rememberedValue();
            if (checkedChanged || rememberedSetTrue == emptyMarker) {
                rememberedSetTrue = new SetTrueAction(checkedState);
                composer.updateRememberedValue(rememberedSetTrue);
            }
            Function0 onSetTrue = (Function0) rememberedSetTrue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(501844788);
            boolean checkedChangedAgain = composer.changed(checkedState);
            Object rememberedSetFalse = composer.rememberedValue();
            // Both checked-state callbacks are keyed on the same holder, so a new holder rebuilds
            // them in the same pass and they keep writing to one state.
            if (checkedChangedAgain || rememberedSetFalse == emptyMarker) {
                rememberedSetFalse = new SetFalseAction(checkedState);
                composer.updateRememberedValue(rememberedSetFalse);
            }
            Function0 onSetFalse = (Function0) rememberedSetFalse;
            composer.endReplaceGroup();
            o9.u_2.a(2132019277, checked, text, onTextChange, onSetTrue, onSetFalse, composer, 6);
        }
        return Unit.INSTANCE;
    }
}

package app.ui3;

/**
 * Passes the current checked flag and text to o9.u_2.a, together with one text setter and two
 * fixed-value actions.
 */
public final class ToggleContent implements Xi.p_2 {
    public final T0.s0_2<Boolean> $checkedState;
    public final T0.s0_2<String> $textState;

    public ToggleContent(T0.s0_2<String> textState, T0.s0_2<Boolean> checkedState) {
        this.$textState = textState;
        this.$checkedState = checkedState;
    }

    @Override // Xi.p_2
    public final Object invoke(Object composerArg, Object flags) {
        T0.k_2 composer = (T0.k_2) composerArg;
        if ((((Number) flags).intValue() & 3) == 2 && composer.s()) {
            composer.v();
        } else {
            T0.s0_2<Boolean> checkedState = this.$checkedState;
            // Both values are read on each pass, so the call below always gets the latest state.
            boolean checked = checkedState.getValue().booleanValue();
            T0.s0_2<String> textState = this.$textState;
            String text = textState.getValue();
            composer.I(501841329);
            // The text setter is replaced only when textState changes or its slot holds the marker
            // value.
            boolean textChanged = composer.H(textState);
            Object rememberedSetter = composer.f();
            Object emptyMarker = T0.k_2.a_2.a;
            if (textChanged || rememberedSetter == emptyMarker) {
                rememberedSetter = new TextInputSetter(textState);
                composer.A(rememberedSetter);
            }
            Xi.l_2 onTextChange = (Xi.l_2) rememberedSetter;
            composer.z();
            // The true and false actions each sit in their own group with a separate slot. Both
            // depend only on checkedState, so they are rebuilt together.
            composer.I(501842995);
            boolean checkedChanged = composer.H(checkedState);
            Object rememberedSetTrue = composer.f();
            if (checkedChanged || rememberedSetTrue == emptyMarker) {
                rememberedSetTrue = new SetTrueAction(checkedState);
                composer.A(rememberedSetTrue);
            }
            Xi.a_2 onSetTrue = (Xi.a_2) rememberedSetTrue;
            composer.z();
            composer.I(501844788);
            boolean checkedChangedAgain = composer.H(checkedState);
            Object rememberedSetFalse = composer.f();
            if (checkedChangedAgain || rememberedSetFalse == emptyMarker) {
                rememberedSetFalse = new SetFalseAction(checkedState);
                composer.A(rememberedSetFalse);
            }
            Xi.a_2 onSetFalse = (Xi.a_2) rememberedSetFalse;
            composer.z();
            // The order of the two actions matters: the set-true action goes before the set-false
            // action.
            o9.u_2.a(2132019277, checked, text, onTextChange, onSetTrue, onSetFalse, composer, 6);
        }
        return Ki.H_2.a;
    }
}

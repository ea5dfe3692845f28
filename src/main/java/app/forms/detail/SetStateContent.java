package app.forms.detail;

import P0.E0_2;

import T0.s0_2;

import java.util.Set;

public final class SetStateContent implements Xi.p_2 {

    public final Xi.l_2<Set<String>, Ki.H_2> onChange;
    public final s0_2<Set<String>> state;

    public SetStateContent(s0_2 mutableState, Xi.l_2 function1) {
        this.onChange = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        T0.k_2 composer = (T0.k_2) composerObject;
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            composer.I(1744219862);
            Xi.l_2<Set<String>, Ki.H_2> function1 = this.onChange;
            boolean onChangeChanged = composer.H(function1);
            s0_2<Set<String>> mutableState = this.state;
            // The updater is rebuilt when onChange or state reports a change, or when nothing is
            // cached; | keeps both checks running.
            boolean invalid = onChangeChanged | composer.H(mutableState);
            Object remembered = composer.f();
            if (invalid || remembered == T0.k_2.a_2.a) {
                SetStateUpdater setStateUpdater = new SetStateUpdater(mutableState, function1);
                composer.A(setStateUpdater);
                remembered = setStateUpdater;
            }
            Xi.a_2 onClick = (Xi.a_2) remembered;
            composer.z();
            // The primary style is used here; ButtonContent uses the secondary style.
            E0_2.b(onClick, null, false, null, null, null, null, null, null, TextButtonStyles.primaryButtonStyle, composer, 805306368, 510);
        } else {
            composer.v();
        }
        return Ki.H_2.a;
    }
}

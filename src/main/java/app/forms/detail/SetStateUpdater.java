package app.forms.detail;

import T0.s0_2;

import java.util.Set;

public final class SetStateUpdater implements Xi.a_2 {

    public final Xi.l_2 onChange;
    public final s0_2 state;

    public SetStateUpdater(s0_2 mutableState, Xi.l_2 function1) {
        this.onChange = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is read at click time rather than at construction, so onChange gets the latest
        // set.
        Set value = (Set) this.state.getValue();
        this.onChange.invoke(value);
        return Ki.H_2.a;
    }
}

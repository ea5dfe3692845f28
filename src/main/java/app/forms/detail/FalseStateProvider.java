package app.forms.detail;

import T0.B1_2;

public final class FalseStateProvider implements Xi.a_2 {

    @Override
    public final Object invoke() {
        // The initial value is always Boolean.FALSE, passed with B1_2.a.
        return Oh.l_2.q(Boolean.FALSE, B1_2.a);
    }
}

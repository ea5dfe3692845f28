package app.forms.detail;

import T0.B1_2;

public final class EmptyStringProvider implements Xi.a_2 {

    @Override
    public final Object invoke() {
        // The initial value is always the empty string, passed with B1_2.a.
        return Oh.l_2.q("", B1_2.a);
    }
}

package app.forms.detail;

import P0.E0_2;

public final class ButtonContent implements Xi.p_2 {

    public final Xi.a_2<Ki.H_2> onClick;

    public ButtonContent(Xi.a_2<Ki.H_2> function0) {
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        T0.k_2 composer = (T0.k_2) composerObject;
        // onClick is passed through unwrapped, so nothing is cached here.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !composer.s()) {
            b1.a_2 content = TextButtonStyles.secondaryButtonStyle;
            E0_2.b(this.onClick, null, false, null, null, null, null, null, null, content, composer, 805306368, 510);
        } else {
            composer.v();
        }
        return Ki.H_2.a;
    }
}

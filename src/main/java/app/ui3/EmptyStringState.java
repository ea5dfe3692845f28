package app.ui3;

import kotlin.jvm.functions.Function0;

public final class EmptyStringState implements Function0 {
    @Override
    public final Object invoke() {
        // Starts as an empty string, and each invoke calls Oh.l_2.q again.
        return Oh.l_2.q("", T0.B1_2.a);
    }
}

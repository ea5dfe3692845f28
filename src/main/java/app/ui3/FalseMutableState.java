package app.ui3;

import kotlin.jvm.functions.Function0;

public final class FalseMutableState implements Function0 {
    @Override
    public final Object invoke() {
        // Starts at false. Nothing is cached here, so each invoke calls Oh.l_2.q again.
        return Oh.l_2.q(Boolean.FALSE, T0.B1_2.a);
    }
}

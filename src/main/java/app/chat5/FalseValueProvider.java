package app.chat5;

import kotlin.jvm.functions.Function0;

/**
 * Every call passes false and T0.B1_2.a to Oh.l_2.q, whatever kind holds.
 */
public final class FalseValueProvider implements Function0 {
    public final int kind;

    public FalseValueProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            return Oh.l_2.q(Boolean.FALSE, T0.B1_2.a);
        }
        return Oh.l_2.q(Boolean.FALSE, T0.B1_2.a);
    }
}

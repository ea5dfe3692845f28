package app.ui3;

import kotlin.jvm.functions.Function0;

public final class BooleanStringSupplier implements Function0 {
    public final int kind;

    public BooleanStringSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object state;
        // Kind 0 gives FALSE, 1 gives TRUE, 2 gives an empty string, and any other kind falls back
        // to FALSE, each paired with T0.B1_2.a.
        switch (this.kind) {
            case 0: {
                state = Oh.l_2.q(Boolean.FALSE, T0.B1_2.a);
                break;
            }
            case 1: {
                state = Oh.l_2.q(Boolean.TRUE, T0.B1_2.a);
                break;
            }
            case 2: {
                state = Oh.l_2.q("", T0.B1_2.a);
                break;
            }
            default: {
                state = Oh.l_2.q(Boolean.FALSE, T0.B1_2.a);
                break;
            }
        }
        return state;
    }
}

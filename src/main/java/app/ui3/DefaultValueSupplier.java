package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 yields Unit; any other kind yields the Oh.l_2.q result for FALSE.
        if (i != 0) {
            return Oh.l_2.q(Boolean.FALSE, T0.B1_2.a);
        }
        return Unit.INSTANCE;
    }
}

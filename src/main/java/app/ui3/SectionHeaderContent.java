package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionHeaderContent implements Function2 {
    public final Function0 action;
    public final int changed;

    /**
     * Argument order is changed, then action, the reverse of the fields.
     */
    public SectionHeaderContent(int changed, Function0 action) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is set, so changed 8 becomes 9. obj2 must be a non-null Integer.
        int updatedFlags = F0.l_2.f(this.changed | 1);
        ActionButtonsKt.SectionHeader(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

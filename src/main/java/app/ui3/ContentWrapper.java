package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final Function0 action;
    public final int changed;

    /**
     * The constructor takes changed before action, which is the reverse of the field order.
     */
    public ContentWrapper(int changed, Function0 action) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on, so changed 2 becomes 3.
        int updatedFlags = F0.l_2.f(this.changed | 1);
        ActionButtonsKt.ContentCard(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

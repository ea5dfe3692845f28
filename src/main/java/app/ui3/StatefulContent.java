package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatefulContent implements Function2 {
    public final JobSelectionItem item;
    public final Function2 onCheckedChange;
    public final int changed;

    public StatefulContent(JobSelectionItem item, Function2 onCheckedChange, int changed) {
        this.item = item;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).intValue();
        // obj2 must be a non-null Integer. The low bit of changed is set, so 2 becomes 3, before
        // JobItemWithIcon is called.
        int updatedFlags = F0.l_2.f(this.changed | 1);
        JobSelectionDialogKt.JobItemWithIcon(this.item, this.onCheckedChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

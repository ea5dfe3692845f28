package app.ui3;

import androidx.compose.runtime.Composer;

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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // obj2 must be a non-null Integer. The low bit of changed is set, so 2 becomes 3, before
        // SelectedJobItem is called.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        JobSelectionDialogKt.SelectedJobItem(this.item, this.onCheckedChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

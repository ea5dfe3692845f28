/*
 * Recomposition entry that calls JobSelectionDialogKt.JobItem again with the captured item and
 * onCheckedChange callback.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateBackedContent implements Function2 {
    public final JobSelectionItem item;
    public final Function2 onCheckedChange;
    public final int changed;

    public StateBackedContent(JobSelectionItem item, Function2 onCheckedChange, int changed) {
        this.item = item;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored mask gets bit 0 set, so 6 becomes 7. obj2 must be a non-null Integer, or the
        // unboxing throws.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        JobSelectionDialogKt.JobItem(this.item, this.onCheckedChange, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

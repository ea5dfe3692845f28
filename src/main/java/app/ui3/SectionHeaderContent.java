/*
 * Recomposition entry that calls ActionButtonsKt.SectionHeader again with the captured action. The
 * low bit of the stored changed mask is set first, so 0 becomes 1.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionHeaderContent implements Function2 {
    public final Function0 action;
    public final int changed;

    /**
     * Parameter order is changed, then action.
     */
    public SectionHeaderContent(int changed, Function0 action) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButtonsKt.SectionHeader(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Recomposition entry that calls ActionButtonsKt.ActionFooter again with the captured action. The
 * stored changed mask gets its low bit set first, so 2 becomes 3.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FooterActionContent implements Function2 {
    public final Function0 action;
    public final int changed;

    /**
     * Takes changed before action, the reverse of the field order.
     */
    public FooterActionContent(int changed, Function0 action) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionButtonsKt.ActionFooter(this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

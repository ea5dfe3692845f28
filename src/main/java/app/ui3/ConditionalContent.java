/*
 * Runs EmployeeScreens.EmployeeRow again during Compose recomposition. It uses the item, content
 * callback, enabled flag, visible flag and changed flags captured at construction, so the row can
 * be redrawn from the same inputs.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final int $$changed;
    public final Function2<? super EmployeeSelectionItem, ? super Boolean, Unit> $content;
    public final boolean $enabled;
    public final EmployeeSelectionItem $state;
    public final boolean $visible;

    public ConditionalContent(EmployeeSelectionItem employeeSelectionItem, Function2<? super EmployeeSelectionItem, ? super Boolean, Unit> function2, boolean z, boolean z2, int i) {
        this.$state = employeeSelectionItem;
        this.$content = function2;
        this.$enabled = z;
        this.$visible = z2;
        // Holds the changed-flags word of the first call. Invoke sets bit 0, so a captured 8
        // reaches updateChangedFlags as 9.
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The constructor takes the two booleans as enabled then visible, and EmployeeRow gets
        // them in that same order.
        EmployeeScreens.EmployeeRow(this.$state, this.$content, this.$enabled, this.$visible, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Does the same job for EmployeeScreens.EmployeeSelectionDialog as the note-index dialog wrapper
 * does for its dialog. It captures an icon action, two EmployeeSelectionItem lists, the content
 * callback and changed flags, but it has no enabled flag.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContent2 implements Function2 {
    public final int $$changed;
    public final Function2<? super EmployeeSelectionItem, ? super Boolean, Unit> $content;
    public final List<EmployeeSelectionItem> $first;
    public final Function0<Unit> $icon;
    public final List<EmployeeSelectionItem> $second;

    /**
     * The argument order is icon, first, second, content, changed, and EmployeeSelectionDialog
     * gets them in that same order.
     */
    public ListContent2(Function0<Unit> function0, List<EmployeeSelectionItem> list, List<EmployeeSelectionItem> list2, Function2<? super EmployeeSelectionItem, ? super Boolean, Unit> function2, int i) {
        this.$icon = function0;
        this.$first = list;
        this.$second = list2;
        this.$content = function2;
        this.$$changed = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // With a captured $$changed of 3, the OR leaves it at 3, because bit 0 is already set.
        EmployeeScreens.EmployeeSelectionDialog(this.$icon, this.$first, this.$second, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}

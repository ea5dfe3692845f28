/*
 * Turns an EmployeeSelectionItem callback into a no-argument action that passes the negation of
 * the captured flag. An action built with the current flag therefore asks for the opposite value.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvertedFlagInvoker implements Function0 {
    public final Function2<? super EmployeeSelectionItem, ? super Boolean, Unit> $content;
    public final boolean $flag;
    public final EmployeeSelectionItem $state;

    public InvertedFlagInvoker(Function2<? super EmployeeSelectionItem, ? super Boolean, Unit> function2, EmployeeSelectionItem employeeSelectionItem, boolean z) {
        this.$content = function2;
        this.$state = employeeSelectionItem;
        this.$flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2<? super EmployeeSelectionItem, ? super Boolean, Unit> function2 = this.$content;
        EmployeeSelectionItem employeeSelectionItem = this.$state;
        boolean z = this.$flag;
        // A true flag sends FALSE and a false flag sends TRUE. The flag is fixed at construction,
        // so a second invoke sends the same value again instead of switching back.
        function2.invoke(employeeSelectionItem, Boolean.valueOf(!z));
        return Unit.INSTANCE;
    }
}

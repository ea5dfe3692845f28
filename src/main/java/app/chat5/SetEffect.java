/*
 * A two-argument composable lambda that calls AddMembersDialogKt.AddMembersDialog with the
 * captured callbacks, ManageMembersViewModel and member set in constructor order, plus the
 * composer and a flag derived from $$changed.
 */
package app.chat5;

import java.util.Set;

import Ki.Unit;
import Xi.Function0;
import Xi.Function1;
import Xi.Function2;
import T0.Composer;

public final class SetEffect implements Function2 {
    public final Function1 $onMembersSelected;
    public final Function0 $onDismiss;
    public final ManageMembersViewModel $viewModel;
    public final Set $selectedMembers;
    public final int $$changed;

    public SetEffect(Function1 function1, Function0 function02, ManageMembersViewModel manageMembersViewModel, Set set, int i) {
        this.$onMembersSelected = function1;
        this.$onDismiss = function02;
        this.$viewModel = manageMembersViewModel;
        this.$selectedMembers = set;
        this.$$changed = i;
    }

    public final void invoke(Composer composer, int i) {
        Function1 function1 = this.$onMembersSelected;
        Function0 function0 = this.$onDismiss;
        ManageMembersViewModel viewModel = this.$viewModel;
        Set set = this.$selectedMembers;
        // The stored $$changed is ORed with 1 before going through F0.l_2.f; e.g. 6 becomes 7.
        int updateChanged = F0.l_2.f(this.$$changed | 1);
        AddMembersDialogKt.AddMembersDialog(function1, function0, viewModel, set, composer, updateChanged);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the Integer flags, delegates to the typed invoke and returns Unit; arguments of
        // other types throw ClassCastException.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}

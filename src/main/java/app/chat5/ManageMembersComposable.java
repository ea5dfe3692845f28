/*
 * Restart block for the add-members dialog content: it holds save and dismiss callbacks, the
 * selected and current user sets, add and remove callbacks and a change-flag word. When Compose
 * re-invokes it, it replays AddMembersDialogKt.MembersDialogContent with them.
 */
package app.chat5;

import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ManageMembersComposable implements Function2 {
    public final /* synthetic */ Function0 $onDismiss;
    public final /* synthetic */ Function0 $onSave;
    public final /* synthetic */ Function1 $onAdd;
    public final /* synthetic */ Function1 $onRemove;
    public final /* synthetic */ Set $currentUsers;
    public final /* synthetic */ Set $selectedUsers;
    public final /* synthetic */ int $$changed;



    /**
     * Save comes before dismiss, the selected set comes before the add and remove callbacks, and
     * the current set comes last; invoke passes them in exactly this order.
     */
    public ManageMembersComposable(final  Function0 $onSave, final  Function0 $onDismiss, final Set $selectedUsers, final  Function1 $onAdd, final  Function1 $onRemove, final Set $currentUsers, int $$changed) {
        this.$onSave = $onSave;
        this.$onDismiss = $onDismiss;
        this.$selectedUsers = $selectedUsers;
        this.$onAdd = $onAdd;
        this.$onRemove = $onRemove;
        this.$currentUsers = $currentUsers;
        this.$$changed = $$changed;
    }

    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Setting the lowest flag bit forces the replay; p2 is unboxed only.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AddMembersDialogKt.MembersDialogContent( this.$onSave,  this.$onDismiss, this.$selectedUsers, this.$onAdd,  this.$onRemove,  this.$currentUsers, $composer, $dirty);
        return Unit.INSTANCE;
    }
}

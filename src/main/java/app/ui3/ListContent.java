/*
 * Recomposition entry that calls JobSelectionDialogKt.JobSelectionDialog again with the captured
 * onDismiss, items, selectedItems and itemContent.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {
    public final Function0 onDismiss;
    public final List items;
    public final List selectedItems;
    public final Function2 itemContent;
    public final int changed;

    public ListContent(Function0 onDismiss, List items, List selectedItems, Function2 itemContent, int changed) {
        this.onDismiss = onDismiss;
        this.items = items;
        this.selectedItems = selectedItems;
        this.itemContent = itemContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // obj2 must be a non-null Integer, or the cast above throws. The mask passed on has bit 0
        // set, so a stored 8 becomes 9 before updateChangedFlags.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        List selectedItems = this.selectedItems;
        Function2 itemContent = this.itemContent;
        JobSelectionDialogKt.JobSelectionDialog(this.onDismiss, this.items, selectedItems, itemContent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

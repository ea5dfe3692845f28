package app.ui3;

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
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).getClass();
        // obj2 must be a non-null Integer. Only changed is altered, with its low bit set so 10
        // becomes 11. items and selectedItems are passed on as the same list references.
        int updatedFlags = F0.l_2.f(this.changed | 1);
        List selectedItems = this.selectedItems;
        Function2 itemContent = this.itemContent;
        JobSelectionDialogKt.JobSelectionDialog(this.onDismiss, this.items, selectedItems, itemContent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Does one of two things, picked by kind. Kind 0 returns a new SnapshotStateList filled from the
 * target list. Any other kind sets the target MutableState to TRUE and returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListCopyOrSetter implements Function0 {
    public final int kind;
    public final Object target;

    public ListCopyOrSetter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        // Nonzero kinds need a MutableState target, and they return Unit rather than a list, so
        // callers must know which kind they built.
        if (i != 0) {
            ((MutableState) this.target).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        // Kind 0 needs a List target; a fresh SnapshotStateList receives all of its elements.
        Collection selectedItems = (Collection) ((List) this.target);
        SnapshotStateList items = new SnapshotStateList<>();
        // The new list holds the same element references in the same order. An empty target gives
        // an empty observable list, and later edits to either list do not change the other.
        items.addAll(selectedItems);
        return items;
    }
}

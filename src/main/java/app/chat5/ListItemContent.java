/*
 * Composable body that forwards a select callback, a click callback and a SelectionState to
 * MessageListKt.ListItem along with the received composer.
 */
package app.chat5;

import app.selection.SelectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    public final SelectionState item;
    public final int changedFlags;
    public final Function1 onSelect;
    public final Function0 onClick;

    /**
     * The constructor takes the callbacks first, then the item, then the flags.
     */
    public ListItemContent(Function1 function1, Function0 function0, SelectionState item, int i) {
        this.onSelect = function1;
        this.onClick = function0;
        this.item = item;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).getClass();
        // The flags reach F0.l_2.f with bit 0 set.
        int n = F0.l_2.f(this.changedFlags | 1);
        SelectionState item = this.item;
        MessageListKt.ListItem(this.onSelect, this.onClick, item, composer, n);
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that forwards a Set of selections, a select callback, a label, a clear callback
 * and a Modifier to ChatMembersScreenKt.MemberList with the received composer.
 */
package app.chat5;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionContentLambda implements Function2 {
    public final Function1 onClear;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;
    public final String label;
    public final Set selections;
    public final Function1 onSelect;

    /**
     * The constructor order is set, onSelect, label, onClear, modifier, flags, and invoke passes
     * them to MemberList in that same order.
     */
    public SelectionContentLambda(Set set, Function1 function1, String str, Function1 function12, androidx.compose.ui.Modifier modifier, int i) {
        this.selections = set;
        this.onSelect = function1;
        this.label = str;
        this.onClear = function12;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the flags first.
        int n = F0.l_2.f(this.changedFlags | 1);
        Function1 onClear = this.onClear;
        androidx.compose.ui.Modifier modifier = this.modifier;
        ChatMembersScreenKt.MemberList(
                this.selections, this.onSelect, this.label, onClear, modifier, composer, n);
        return Unit.INSTANCE;
    }
}

/*
 * Holds four callbacks, a MemberStateAdapter and a flags int, all captured when it is built. On
 * invoke it hands them, with the composer it receives, to MessageListKt.ActionDialog and returns
 * Unit.
 */
package app.chat5;

import app.chat.members.MemberStateAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDialogContent implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final Function1 onConfirm;
    public final Function1 onCancel;
    public final MemberStateAdapter options;
    public final int changedFlags;

    public ActionDialogContent(Function0 function0, Function1 function1, Function1 function12, Function1 function13, MemberStateAdapter memberStateAdapter, int i) {
        this.onDismiss = function0;
        this.onSelect = function1;
        this.onConfirm = function12;
        this.onCancel = function13;
        this.options = memberStateAdapter;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a T0.k_2 and the second an Integer, or these casts throw
        // ClassCastException.
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags are OR-ed with 1 before F0.l_2.f sees them, so it always gets bit 0
        // set; a stored 4 reaches it as 5.
        int n = F0.l_2.f(this.changedFlags | 1);
        MessageListKt.ActionDialog(
                this.onDismiss, this.onSelect, this.onConfirm, this.onCancel, this.options, composer, n);
        return Unit.INSTANCE;
    }
}

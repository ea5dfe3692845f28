/*
 * Composable body that passes a select callback, a dismiss callback, a MemberStateAdapter and a
 * Message, with the received composer, to MessageListKt.MessageAction.
 */
package app.chat5;

import app.chat.members.MemberStateAdapter;
import io.getstream.chat.android.models.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageActionContent implements Function2 {
    public final Message message;
    public final int changedFlags;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final MemberStateAdapter options;

    /**
     * The constructor order (callbacks, adapter, message, flags) matches the call order in invoke,
     * so the message comes after the adapter in both.
     */
    public MessageActionContent(Function1 function1, Function0 function0, MemberStateAdapter memberStateAdapter, Message message, int i) {
        this.onSelect = function1;
        this.onDismiss = function0;
        this.options = memberStateAdapter;
        this.message = message;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before F0.l_2.f.
        int n = F0.l_2.f(this.changedFlags | 1);
        Message message = this.message;
        MessageListKt.MessageAction(this.onSelect, this.onDismiss, this.options, message, composer, n);
        return Unit.INSTANCE;
    }
}

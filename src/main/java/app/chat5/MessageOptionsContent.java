/*
 * Composable body that forwards a send callback, reply and edit callbacks, an enabled flag, a
 * MemberStateAdapter, a Message and a User, in that order and with the received composer, to
 * MessageListKt.MessageOptions.
 */
package app.chat5;

import app.chat.members.MemberStateAdapter;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageOptionsContent implements Function2 {
    public final Function1 onSend;
    public final Function0 onReply;
    public final Function0 onEdit;
    public final boolean enabled;
    public final MemberStateAdapter options;
    public final Message message;
    public final User user;
    public final int changedFlags;

    /**
     * The two Function0 arguments are told apart only by position. The first becomes onReply and
     * the second onEdit, and both reach MessageOptions in that order.
     */
    public MessageOptionsContent(Function1 function1, Function0 function0, Function0 function02, boolean z, MemberStateAdapter memberStateAdapter, Message message, User user, int i) {
        this.onSend = function1;
        this.onReply = function0;
        this.onEdit = function02;
        this.enabled = z;
        this.options = memberStateAdapter;
        this.message = message;
        this.user = user;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).getClass();
        // F0.l_2.f gets the stored flags with bit 0 set.
        int n = F0.l_2.f(this.changedFlags | 1);
        Message message = this.message;
        User user = this.user;
        MessageListKt.MessageOptions(this.onSend, this.onReply, this.onEdit, this.enabled, this.options, message, user, composer, n);
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument composable lambda that calls ChannelOptionsKt.ChannelMessagesScreen with the
 * captured cid, message and two callbacks, passing the composer and $$changed ORed with 1 through
 * F0.l_2.f.
 */
package app.chat5;

import Ki.Unit;
import T0.Composer;
import Xi.Function0;
import Xi.Function1;
import Xi.Function2;
import io.getstream.chat.android.models.Message;

public final class ChatMessageEffect implements Function2 {
    public final String $cid;
    public final Message $message;
    public final Function1 $onAction;
    public final Function0 $onDismiss;
    public final int $$changed;

    public ChatMessageEffect(String cid, Message message, Function1 function1, Function0 function02, int i) {
        this.$cid = cid;
        this.$message = message;
        this.$onAction = function1;
        this.$onDismiss = function02;
        this.$$changed = i;
    }

    public final void invoke(Composer composer, int i) {
        ChannelOptionsKt.ChannelMessagesScreen(this.$cid, this.$message, this.$onAction, this.$onDismiss, composer, F0.l_2.f(this.$$changed | 1));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the Integer flags, delegates to the typed invoke and returns Unit.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}

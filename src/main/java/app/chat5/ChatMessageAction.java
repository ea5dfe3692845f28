/*
 * A two-argument composable lambda that calls ChannelOptionsKt.ChannelScreen with the six values
 * captured at construction, the composer, a flag derived from $$changed and the stored $$default.
 * Both the typed invoke and the generic one return nothing of their own beyond Unit.
 */
package app.chat5;

import Ki.Unit;
import T0.Composer;
import Xi.Function0;
import Xi.Function1;
import Xi.Function2;
import io.getstream.chat.android.models.Message;

public final class ChatMessageAction implements Function2 {
    public final Function1 $onMessageAction;
    public final Function1 $onUserClick;
    public final Function0 $onNavigateBack;
    public final Function0 $onClose;
    public final String $channelCid;
    public final Message $message;
    public final int $$changed;
    public final int $$default;

    public ChatMessageAction(Function1 function1, Function1 function12, Function0 function0, Function0 function02, String str, Message message, int i, int i2) {
        this.$onMessageAction = function1;
        this.$onUserClick = function12;
        this.$onNavigateBack = function0;
        this.$onClose = function02;
        this.$channelCid = str;
        this.$message = message;
        this.$$changed = i;
        this.$$default = i2;
    }

    public final void invoke(Composer composer, int i) {
        Function1 function1 = this.$onMessageAction;
        Function1 function12 = this.$onUserClick;
        Function0 function0 = this.$onNavigateBack;
        Function0 function02 = this.$onClose;
        String str = this.$channelCid;
        Message message = this.$message;
        // The stored $$changed is ORed with 1 before going through F0.l_2.f; e.g. 4 becomes 5 and
        // 5 stays 5.
        int updateChanged = F0.l_2.f(this.$$changed | 1);
        // $$default is forwarded unchanged.
        int i2 = this.$$default;
        ChannelOptionsKt.ChannelScreen(function1, function12, function0, function02, str, message, composer, updateChanged, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Generic entry point: a first argument that is not a Composer or a second that is not an
        // Integer throws ClassCastException.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }
}

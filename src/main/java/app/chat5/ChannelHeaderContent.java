/*
 * Captures a user, a ChatTab, a Channel, a ChannelFlow, a SearchController, two Function1
 * callbacks, a close callback and a flags int. Invoked as a two-argument function, it forwards
 * them with the received composer to ChannelListComposables.ChannelListScreen. The constructor
 * order matches the order in which invoke passes them on.
 */
package app.chat5;

import app.chat.ui3.SearchController;
import app.flow.ChannelFlow;
import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChannelHeaderContent implements Function2 {
    public final User user;
    public final ChatTab state;
    public final Channel channel;
    public final ChannelFlow repository;
    public final SearchController listState;
    public final Function1 onSelect;
    public final int changedFlags;
    public final Function1 onAction;
    public final Function0 onClose;

    public ChannelHeaderContent(User user, ChatTab state, Channel channel, ChannelFlow repository,
                                SearchController listState, Function1 onSelect, Function1 onAction, Function0 onClose, int i) {
        this.user = user;
        this.state = state;
        this.channel = channel;
        this.repository = repository;
        this.listState = listState;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onClose = onClose;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a T0.k_2 and the second an Integer, or the casts throw
        // ClassCastException.
        T0.k_2 composer = (T0.k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before F0.l_2.f, so a stored 0 arrives as 1.
        int n = F0.l_2.f(this.changedFlags | 1);
        ChannelListComposables.ChannelListScreen(
                this.user, this.state, this.channel, this.repository,
                this.listState, this.onSelect, this.onAction, this.onClose, composer, n);
        return Unit.INSTANCE;
    }
}

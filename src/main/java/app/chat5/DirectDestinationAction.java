/*
 * Reports ChatTab.Direct to callback. ChannelListContent4 remembers one of these as the
 * destination action for its Direct-tab list.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DirectDestinationAction implements Function0 {
    public final Function1 callback;

    public DirectDestinationAction(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        ChatTab tab = ChatTab.Direct;
        callback.invoke(tab);
        return Unit.INSTANCE;
    }
}

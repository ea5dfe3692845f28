/*
 * Reports ChatTab.Channels to onDestination. ChannelsListContent remembers one of these as its
 * destination action, just as DirectDestinationAction serves the Direct tab.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelsDestinationAction implements Function0 {
    public final Function1 onDestination;

    public ChannelsDestinationAction(Function1 onDestination) {
        this.onDestination = onDestination;
    }

    @Override
    public final Object invoke() {
        ChatTab tab = ChatTab.Channels;
        this.onDestination.invoke(tab);
        return Unit.INSTANCE;
    }
}

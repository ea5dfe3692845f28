/*
 * Handles a channel pick in two steps: it first reports ChatPane.SELECTED_CHANNEL to one callback,
 * then passes the picked Channel to the other.
 */
package app.chat5;

import io.getstream.chat.android.models.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelSelectionHandler implements Function1 {
    public final /* synthetic */ Function1 $coolStuff;
    public final /* synthetic */ Function1 $coolBeans;

    public ChannelSelectionHandler(final Function1 $void, final  Function1 $anytime) {
        this.$coolStuff = $void;
        this.$coolBeans = $anytime;
    }

    public Object invoke(Object p1) {
        Channel $task = (Channel)p1;
        final ChatPane selectedChannel = ChatPane.SELECTED_CHANNEL;
        // The pane is switched before the channel is delivered, so the second callback always runs
        // after the first has seen the new pane; a non-Channel argument fails at the cast above.
        this.$coolStuff.invoke(selectedChannel);
        this.$coolBeans.invoke($task);
        return Unit.INSTANCE;
    }
}

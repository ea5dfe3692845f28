/*
 * Adapts a Channel for a callback that takes its cid string: each no-argument invoke reads the
 * channel's cid and hands it to the stored callback.
 */
package app.chat5;

import io.getstream.chat.android.models.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelCidCallback implements Function0 {
        public final /* synthetic */ Function1 $onCidSelected;
        public final /* synthetic */ Channel $channel;

    public ChannelCidCallback(final Function1 function1, final Channel c) {
        this.$onCidSelected = function1;
        this.$channel = c;
    }

    public final Object invoke() {
        // The cid is read on each invoke rather than at construction, so the callback gets the
        // value the channel holds when the action fires.
        final String cid = this.$channel.getCid();
        this.$onCidSelected.invoke(cid);
        return Unit.INSTANCE;
    }


}

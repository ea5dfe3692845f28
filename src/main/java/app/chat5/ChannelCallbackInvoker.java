/*
 * Defers a deletion callback: it holds a callback and a Channel, and each no-argument invoke
 * passes that channel to the callback and returns Unit.
 */
package app.chat5;

import io.getstream.chat.android.models.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelCallbackInvoker implements Function0 {
        public final /* synthetic */ Function1 $onChannelDeleted;
        public final /* synthetic */ Channel $channel;


        public ChannelCallbackInvoker(final Function1 $onChannelDeleted, final Channel $channel) {
            this.$onChannelDeleted = $onChannelDeleted;
            this.$channel = $channel;
        }


        public final Object invoke() {
            // The channel is fixed at construction, so every call hands the callback the same
            // instance, and any exception from the callback reaches the caller.
            this.$onChannelDeleted.invoke(this.$channel);
            return Unit.INSTANCE;
        }
    }

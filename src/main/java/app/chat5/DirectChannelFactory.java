/*
 * Builds a fresh ChannelPagingSource each time it is invoked, querying direct channels for the
 * stored user's id through the stored client.
 */
package app.chat5;

import io.getstream.chat.android.models.User;

import kotlin.jvm.functions.Function0;

public final class DirectChannelFactory implements Function0 {
        public final /* synthetic */ gd.g_2 $client;
        public final /* synthetic */ User $user;


        public DirectChannelFactory(final gd.g_2 $client, final User $user) {
            this.$client = $client;
            this.$user = $user;
        }


        public final Object invoke() {
            // The user id is read at call time, and a new source is returned on every call.
            return new ChannelPagingSource(this.$client, new ChannelPagingSource.ChannelQuery.DirectChannelQuery(this.$user.getId()));
        }
    }

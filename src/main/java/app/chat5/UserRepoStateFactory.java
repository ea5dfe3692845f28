/*
 * Each invoke builds a new ChannelPagingSource over the stored ChatSession with a
 * TopicChannelQuery keyed by the stored user's id, so the id is read at call time, not at
 * construction.
 */
package app.chat5;

import app.session.ChatSession;
import io.getstream.chat.android.models.User;
import kotlin.jvm.functions.Function0;

public final class UserRepoStateFactory implements Function0 {
    public final ChatSession repository;
    public final User user;

    public UserRepoStateFactory(ChatSession chatSession, User user) {
        this.repository = chatSession;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        String str = this.user.getId();
        ChannelPagingSource.ChannelQuery.TopicChannelQuery query = new ChannelPagingSource.ChannelQuery.TopicChannelQuery(str);
        ChatSession client = this.repository;
        return new ChannelPagingSource(client, query);
    }
}

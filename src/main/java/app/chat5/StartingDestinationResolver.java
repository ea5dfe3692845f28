/*
 * Maps a Boolean flag to a route string using the captured client and channel type.
 */
package app.chat5;

import io.getstream.chat.android.client.ChatClient;
import strings.StringAppender;

import kotlin.jvm.functions.Function1;

public final class StartingDestinationResolver implements Function1 {
    public final ChatClient channelFilter;
    public final String channelType;
    public final String channelTypeParam;

    public StartingDestinationResolver(ChatClient channelFilter, String channelType, String channelTypeParam) {
        this.channelFilter = channelFilter;
        this.channelType = channelType;
        this.channelTypeParam = channelTypeParam;
    }

    @Override
    public final Object invoke(Object arg0) {
        boolean booleanValue = ((Boolean) arg0).booleanValue();
        String route;
        // Without a client, the result is the plain selection route no matter what the flag or
        // channel type is.
        if (channelFilter == null) {
            route = "selection";
        } else {
            String channelType = this.channelType;
            // Once a non-null client is known, a null or empty channelType or a true flag gives
            // the selection route with channelTypeParam in braces, and only a false flag with a
            // non-empty channelType gives message_list. For example, with channelType "team",
            // false gives message_list and true gives the selection route.
            route = (channelType == null || channelType.length() == 0 || (booleanValue && channelType.length() > 0))
                    ? StringAppender.append(channelTypeParam, "}", new StringBuilder("selection?extra_channel_type={"))
                    : "message_list";
        }
        return route;
    }
}

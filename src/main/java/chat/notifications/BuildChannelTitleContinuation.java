/*
 * Holds the suspended state of ChatNotificationHandler.buildTitle between resumptions, keeping the
 * title, channel and last result in fields. invokeSuspend stores the result and re-enters
 * buildTitle with this object as its last argument.
 */
package chat.notifications;

import io.getstream.chat.android.models.Channel;

@Qi.e_2(c = "com.solbetor.hcssmobile.chat.notifications.ChatNotificationHandler", f = "ChatNotificationHandler.kt", l = {296}, m = "buildChannelTitle")
public final class BuildChannelTitleContinuation extends Qi.c_2 {

    public String title;
    public Object result;
    public int labelState;
    public Channel channel;
    public final ChatNotificationHandler handler;

    public BuildChannelTitleContinuation(
            ChatNotificationHandler chatNotificationHandler,
            Qi.c_2 continuation) {
        super(continuation);
        this.handler = chatNotificationHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the top bit of labelState before re-entry. The three
        // other arguments are passed as null, so only this object carries state into the call.
        this.labelState |= Integer.MIN_VALUE;
        return ChatNotificationHandler.buildTitle(
                this.handler, null, null, null, this);
    }
}

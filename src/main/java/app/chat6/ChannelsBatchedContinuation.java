/*
 * Carries the local state of ChannelUtils.queryChannelsBatched across a suspension: the channel
 * list, the client, the accumulated set and the current offset. invokeSuspend records the awaited
 * outcome and calls back into that method, passing this object as its continuation.
 */
package app.chat6;

import java.util.Set;

import channel.ChannelList;
import chatclient.ChatClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ChannelUtils.kt */
@DebugMetadata(c = "com.solbetor.hcssmobile.chat.utility.ChannelUtils", f = "ChannelUtils.kt", l = {50}, m = "queryChannelsBatched$app_prodRelease")
public final class ChannelsBatchedContinuation extends ContinuationImpl {
    public ChannelList channelList;
    public ChatClient chatClient;
    public int label;
    public final ChannelUtils this$0;
    public Set accumulated;
    public int offset;
    public Object result;

    public ChannelsBatchedContinuation(ChannelUtils channelUtils, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, the Kotlin coroutine marker for a resumed call, so the
        // method picks up from its saved step.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryChannelsBatched(null, null, this);
    }
}

/*
 * Carries the local state of ChannelUtils.queryChannelMembersBatched across a suspension: the
 * channel, the client, the accumulated set and the current offset. invokeSuspend records the
 * awaited outcome and calls back into that method, passing this object as its continuation.
 */
package app.chat6;

import io.getstream.chat.android.models.Channel;

import java.util.Set;

import chatclient.ChatClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ChannelUtils.kt */
@DebugMetadata(c = "com.solbetor.hcssmobile.chat.utility.ChannelUtils", f = "ChannelUtils.kt", l = {76}, m = "queryChannelMembersBatched$app_prodRelease")
public final class ChannelMembersBatchedContinuation extends ContinuationImpl {
    public Channel channel;
    public ChatClient chatClient;
    public int label;
    public final ChannelUtils this$0;
    public Set accumulated;
    public int offset;
    public Object result;

    public ChannelMembersBatchedContinuation(ChannelUtils channelUtils, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelUtils;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label, the Kotlin coroutine convention that tells the re-entered
        // method it is resuming with this continuation rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryChannelMembersBatched(null, null, this);
    }
}

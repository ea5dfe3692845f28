/*
 * Carries state for a suspended call to CreateTopicChannel.loadMessageByIdInternal. When resumed,
 * invokeSuspend stores the incoming value in result, sets the top bit of suspendFlags and calls
 * that function again with null for its first three arguments and this object last.
 */
package chat.extensions2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.getstream.chat.android.state.extensions.ChatClientExtensions", f = "ChatClient.kt", l = {396}, m = "loadMessageByIdInternal")
public final class LoadMessageByIdContinuation extends ContinuationImpl {
    public int suspendFlags;
    public String messageId;
    public Object result;

    public LoadMessageByIdContinuation() {
        super(null);
        // Not meant to be used; construction always fails.
        throw null;
    }

    // The given continuation is the one this state completes into.
    public LoadMessageByIdContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.suspendFlags |= Integer.MIN_VALUE;
        return CreateTopicChannel.loadMessageByIdInternal(null, null, null, this);
    }
}

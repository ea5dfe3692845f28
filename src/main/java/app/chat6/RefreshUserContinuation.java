/*
 * Carries the state of ChatClientManagerImpl.refreshUser across its suspensions, holding the
 * client and manager references between steps. invokeSuspend stores the awaited outcome and
 * re-enters refreshUser with this object as its continuation.
 */
package app.chat6;

import chatclient.ChatClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ChatClientManagerImpl.kt */
@DebugMetadata(c = "com.solbetor.hcssmobile.chat.utility.ChatClientManagerImpl", f = "ChatClientManagerImpl.kt", l = {220, 221, 222}, m = "refreshUser")
public final class RefreshUserContinuation extends ContinuationImpl {
    public ChatClient chatClient;
    public ChatClientManagerImpl chatClientManagerImpl;
    public int label;
    public final ChatClientManagerImpl this$0;
    public Object result;

    public RefreshUserContinuation(ChatClientManagerImpl chatClientManagerImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chatClientManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as a resumption under the Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshUser(this);
    }
}

/*
 * Continuation for ChannelListCollector.emit: invokeSuspend stores the resumed value in result,
 * marks label and calls emit again with null and this object as its continuation.
 */
package app.chat5;

import Oi.Continuation;
import Qi.ContinuationImpl;
import Qi.DebugMetadata;
import io.getstream.chat.android.models.User;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ChannelSelectionViewModel$1$1", f = "ChannelSelectionViewModel.kt", l = {102}, m = "emit")
public final class ChannelSelectionEmitContinuation extends ContinuationImpl {
    public ChannelListCollector L$0;
    public gd.g_2 L$1;
    public User L$2;
    public sk.a0_2 L$3;
    public Object L$4;
    public int label;
    public Object result;

    public final ChannelListCollector this$0;

    public ChannelSelectionEmitContinuation(ChannelListCollector channelListCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = channelListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits; e.g. label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(this, null);
    }
}

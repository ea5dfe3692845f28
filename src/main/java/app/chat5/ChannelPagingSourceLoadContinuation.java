/*
 * Resumption state for ChannelPagingSource.load: it records the result delivered on resume, marks
 * label, and re-enters load with this object as its continuation.
 */
package app.chat5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ChannelPagingSource", f = "ChannelPagingSource.kt", l = {32}, m = "load")
public final class ChannelPagingSourceLoadContinuation extends ContinuationImpl {

    public final /* synthetic */ ChannelPagingSource this$0;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;

    public ChannelPagingSourceLoadContinuation(ChannelPagingSource channelPagingSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = channelPagingSource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that load is being
        // resumed with this continuation rather than called fresh; I$0 and I$1 are public so load
        // can keep ints here across the suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}

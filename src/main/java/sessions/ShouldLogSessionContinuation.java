/*
 * Holds the suspended state of shouldLogSession for one publisher: the value it resumes with, the
 * label and a saved publisher reference in L$0. On resume, invokeSuspend stores that value, sets
 * the sign bit of label while leaving its lower bits as they were, and calls the static
 * shouldLogSession again with the captured publisher and this object.
 */
package sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.SessionFirelogPublisherImpl", f = "SessionFirelogPublisher.kt", l = {94}, m = "shouldLogSession")
public final class ShouldLogSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SessionFirelogPublisherImpl L$0;
    public final SessionFirelogPublisherImpl this$0;

    public ShouldLogSessionContinuation(SessionFirelogPublisherImpl sessionFirelogPublisherImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sessionFirelogPublisherImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionFirelogPublisherImpl.shouldLogSession(this.this$0, this);
    }
}

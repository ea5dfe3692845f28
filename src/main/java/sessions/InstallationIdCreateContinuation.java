/*
 * Holds the suspended state of the companion's create call: the value it resumes with, the label
 * and one saved local in L$0. On resume, invokeSuspend stores that value, sets the sign bit of
 * label while leaving its lower bits as they were, and calls create again with a null first
 * argument and this object.
 */
package sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.google.firebase.sessions.InstallationId$Companion", f = "InstallationId.kt", l = {32, 40}, m = "create")
public final class InstallationIdCreateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object L$0;
    public final InstallationId.Companion this$0;

    public InstallationIdCreateContinuation(InstallationId.Companion companion, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = companion;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.create(null, this);
    }
}

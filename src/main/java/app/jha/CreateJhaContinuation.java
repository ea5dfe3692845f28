/*
 * Holds the suspended state of JhaManager's JHA record creation and, when resumed, stores the
 * result and calls back into createJhaRecord with this object so the call can continue from its
 * saved state.
 */
package app.jha;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.safety.jha.JhaManager", f = "JhaManager.kt", l = {45}, m = "createJha")
public final class CreateJhaContinuation extends ContinuationImpl {

    public Object result;
    public JhaManager jhaManager;
    public int suspendFlags;
    public final JhaManager manager;

    public CreateJhaContinuation(JhaManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks the flags as a resumption for the re-entered call.
        suspendFlags |= Integer.MIN_VALUE;
        return manager.createJhaRecord(null, this);
    }
}

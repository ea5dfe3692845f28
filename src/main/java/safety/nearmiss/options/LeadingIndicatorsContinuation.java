/*
 * Holds the suspended state of NearMissOptionsWorker.getLeadingIndicators. Its fields keep the
 * worker and the LeadingIndicator array across suspension points.
 */
package safety.nearmiss.options;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.model3.LeadingIndicator;

import com.solbetor.hcssmobile.safety.nearmisses.work.NearMissOptionsWorker;

@DebugMetadata(c = "com.solbetor.hcssmobile.safety.nearmisses.work.NearMissOptionsWorker", f = "NearMissOptionsWorker.kt", l = {80, 81}, m = "getLeadingIndicators")
public final class LeadingIndicatorsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NearMissOptionsWorker worker;
    public LeadingIndicator[] leadingIndicators;
    public NearMissOptionsWorker sourceWorker;

    public LeadingIndicatorsContinuation(NearMissOptionsWorker nearMissOptionsWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = nearMissOptionsWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention: it marks the call as a
        // resumption, so the worker method reuses this state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The null argument is acceptable because the method reads its saved values from this
        // continuation.
        return NearMissOptionsWorker.getLeadingIndicators(this.worker, null, this);
    }
}

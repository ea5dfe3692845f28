/*
 * Continuation that keeps the locals of a form-setup download in IncidentSyncWorker between
 * suspension points. These locals include lists and cursors, timestamps, the raw response and a
 * state int. When the awaited call finishes, invokeSuspend stores the result and re-enters
 * syncIncidentForms with this object as its only argument.
 */
package incidents.worker.sync;

import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The annotation gives the class, source file, suspension points and method name reported by
 * Kotlin's coroutine debugging.
 */
@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker", f = "IncidentSyncWorker.kt", l = {139, 163, 173,
        174}, m = "downloadIncidentV1FormSetups")
public final class DownloadFormSetupsContinuation extends ContinuationImpl {
    public Object pendingFormSetups;
    public Object currentFormSetup;
    public List formSetupList;
    public Object formSetupCursor;
    public long downloadStartMillis;
    public long lastSyncMillis;
    public Object rawResponse;
    public int resumeState;
    public IncidentSyncWorker syncWorker;

    public final IncidentSyncWorker worker;

    public DownloadFormSetupsContinuation(IncidentSyncWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResponse = obj;
        // Setting the sign bit marks this as a resumption; under Kotlin's continuation convention
        // this lets the called method reuse this object.
        this.resumeState |= Integer.MIN_VALUE;
        return this.worker.syncIncidentForms(this);
    }
}

/*
 * Continuation for a recorded-incident fetch in IncidentSyncWorker. Between its suspension points
 * it keeps a filter, a page index, a last-modified time and the latest response. On resumption,
 * invokeSuspend stores the awaited value, sets the resumption flag and re-enters
 * syncRecordedIncidents.
 */
package incidents.worker.sync;

import app.injection.IncidentFilter;

import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker", f = "IncidentSyncWorker.kt", l = {315, 333}, m = "getRecordedIncidents")
public final class RecordedIncidentsContinuation extends ContinuationImpl {
    public IncidentFilter recordedIncident;
    // Page index and timestamp are kept here, so a paged loop can continue after each suspension.
    public int pageIndex;
    public long lastModifiedMillis;
    public Object response;
    public int resumeState;
    public IncidentSyncWorker syncWorker;

    public final IncidentSyncWorker worker;

    public RecordedIncidentsContinuation(IncidentSyncWorker worker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.worker.syncRecordedIncidents(this);
    }
}

/*
 * Continuation for saving recorded incidents in IncidentSyncWorker. It holds the upsert payload,
 * the filter result, an id-keyed LinkedHashMap, a last-modified time and state between suspension
 * points. On resumption, invokeSuspend stores the result, flags resumption and calls
 * saveIncidentsFromResponse again.
 */
package incidents.worker.sync;

import app.injection.IncidentFilter;

import app.session.IncidentUpsertPayload;

import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker", f = "IncidentSyncWorker.kt", l = {399, 400, 419}, m = "parseAndUpsertRecordedIncidents")
public final class ParseUpsertRecordedContinuation extends ContinuationImpl {
    public IncidentUpsertPayload recordedPayload;
    public IncidentFilter recordedResult;
    public LinkedHashMap incidentsById;
    public long lastModifiedMillis;
    // Despite its name, this field holds the value the awaited call resumed with.
    public Object resumeState;
    public int resumeFlags;
    public IncidentSyncWorker syncWorker;

    public final IncidentSyncWorker worker;

    public ParseUpsertRecordedContinuation(IncidentSyncWorker worker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeState = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        // Only this continuation carries state into the call; the two other arguments are null.
        return this.worker.saveIncidentsFromResponse(null, null, this);
    }
}

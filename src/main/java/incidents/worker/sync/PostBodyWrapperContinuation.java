/*
 * Continuation for assembling an incident post body in IncidentSyncWorker. Its many string fields,
 * a list, a number and an entry keep the partly built values alive while the function waits at its
 * single suspension point. When that call finishes, invokeSuspend records the result, sets the
 * resumption flag and calls buildIncidentSubmission with this object.
 */
package incidents.worker.sync;

import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker;

import app.incident2.IncidentPostBody;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker", f = "IncidentSyncWorker.kt", l = 497, m = "getPostBodyWrapper")
public final class PostBodyWrapperContinuation extends ContinuationImpl {
    // Values kept across suspension while the post body is assembled
    public String savedString1;
    public String savedString2;
    public String savedString3;
    public String savedString4;
    public String savedString5;
    public String savedString6;
    public String savedString7;
    public String savedString8;
    public String savedString9;
    public String savedString10;
    public String savedString11;
    public String savedString12;
    public String savedString13;
    public String savedString14;
    public ArrayList savedList;
    public Integer savedNumber;
    public String savedString15;
    public String savedString16;
    public String savedString17;
    public Object result;
    /**
     * The high bit is set on each resumption; the remaining bits are the state the worker method
     * tracks.
     */
    public int resumeState;
    public IncidentPostBody.Entry entry;
    public final IncidentSyncWorker syncWorker;

    public PostBodyWrapperContinuation(IncidentSyncWorker incidentSyncWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.syncWorker = incidentSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // The first argument is null; the state comes from this continuation's fields.
        return this.syncWorker.buildIncidentSubmission(null, this);
    }
}

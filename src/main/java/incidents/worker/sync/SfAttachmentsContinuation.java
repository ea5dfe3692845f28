/*
 * Continuation for handling incident attachments in IncidentSyncWorker. It keeps the pending
 * collection, an iterator, the current attachment, its id and the collected results. This lets an
 * iteration resume where it stopped after each suspension. invokeSuspend stores the resumed value,
 * sets the resumption flag and calls uploadAttachments again with this object.
 */
package incidents.worker.sync;

import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker;

import incident.post.IncidentPostBodyRelation;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker", f = "IncidentSyncWorker.kt", l = 600, m = "getSFAttachments")
public final class SfAttachmentsContinuation extends ContinuationImpl {
    public Collection pendingAttachments;
    public Iterator attachmentIterator;
    public IncidentPostBodyRelation.IncidentAttachmentRelation currentAttachment;
    public String attachmentId;
    public Collection collectedAttachments;
    /**
     * Holds the value the awaited call resumed with, not a state number; the int below carries the
     * flags.
     */
    public Object resumeState;
    public int resumeFlags;
    public IncidentSyncWorker syncWorker;

    public final IncidentSyncWorker worker;

    public SfAttachmentsContinuation(IncidentSyncWorker worker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeState = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        // The first argument is null; progress is read from the fields kept here.
        return this.worker.uploadAttachments(null, this);
    }
}

/*
 * Suspension state for a MeetingSyncRepository coroutine: on resumption it records the resumed
 * value, flags itself as resumed and re-enters owner.syncPdfUrls with 0L, null and itself as
 * continuation.
 */
package app.meetingdetail;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.meetings.detail.MeetingDetailRepositoryImpl", f = "MeetingDetailRepository.kt", l = {119}, m = "updateSelectedJhas")
public final class UpdateJhasContinuation extends ContinuationImpl {
    public long jhaId;
    public int stateBits;
    public List jhas;
    public MeetingSyncRepository repository;
    public Object result;
    public final MeetingSyncRepository owner;

    public UpdateJhasContinuation(MeetingSyncRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the re-entered method can tell this call from a
        // fresh one.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.syncPdfUrls(0L, null, this);
    }
}

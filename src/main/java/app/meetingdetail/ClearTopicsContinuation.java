/*
 * Suspension state for a MeetingSyncRepository coroutine: on resumption it records the resumed
 * value, flags itself as resumed and re-enters owner.saveMeeting with a null first argument and
 * itself as continuation.
 */
package app.meetingdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.meetings.detail.MeetingDetailRepositoryImpl", f = "MeetingDetailRepository.kt", l = {140}, m = "clearTopicsJhasAndUpdateType")
public final class ClearTopicsContinuation extends ContinuationImpl {
    public long jhaId;
    public int stateBits;
    public MeetingSyncRepository repository;
    public Object result;
    public final MeetingSyncRepository owner;

    public ClearTopicsContinuation(MeetingSyncRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the re-entered method can tell this call from a
        // fresh one.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.saveMeeting(null, this);
    }
}

/*
 * Resumes the worker's suspended refreshTimeCardMyFieldSyncStatuses call. When resumed, it stores
 * the incoming result, flags its state, and calls that method again with itself as the
 * continuation. syncWorker and statuses are public slots the re-entered method can use to keep
 * values between suspensions.
 */
package app.cyrolia.importer;

import com.solbetor.hcssmobile.ixnotia.service.MyFieldSyncWorker;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.ixnotia.service.MyFieldSyncWorker", f = "MyFieldSyncWorker.kt", l = 50, m = "refreshTimeCardMyFieldSyncStatuses")
public final class RefreshStatusesContinuation extends ContinuationImpl {
    public final MyFieldSyncWorker worker;
    public Object result;
    public int continuationState;
    public MyFieldSyncWorker syncWorker;
    public List statuses;

    public RefreshStatusesContinuation(MyFieldSyncWorker worker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label follows the Kotlin coroutine convention, which lets
        // the re-entered method tell a resumed call from a fresh one.
        this.continuationState |= Integer.MIN_VALUE;
        int unset = MyFieldSyncWorker.UNSET;
        return this.worker.refreshTimeCardMyFieldSyncStatuses(this);
    }
}

/*
 * Continuation used by the worker's syncInspectionTemplates suspend call. On resume it stores the
 * result, flags label and calls syncInspectionTemplates again with this same object, so the saved
 * label and result travel back into that method.
 */
package sync;

import com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Coroutine continuation for the worker's syncInspectionTemplates suspend call.
 */
@DebugMetadata(
   c = "com.solbetor.hcssmobile.inspections.work.InspectionSyncWorker",
   f = "InspectionSyncWorker.kt",
   l = {164},
   m = "syncInspectionTemplates"
)
public final class InspectionTemplateSyncStep extends ContinuationImpl {
    public int label;
    public Object result;
    public final InspectionSyncWorker worker;

    public InspectionTemplateSyncStep(InspectionSyncWorker inspectionSyncWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = inspectionSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        AtomicBoolean atomicBoolean = InspectionSyncWorker.isRunning;
        return this.worker.syncInspectionTemplates(this);
    }
}

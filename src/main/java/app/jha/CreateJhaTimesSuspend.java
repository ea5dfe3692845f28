package app.jha;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * The block JhaSelectionActivity runs to create a new JHA for the current job at a given time
 * (epoch seconds); its result is the new JHA's URI.
 */
public final class CreateJhaTimesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JhaManager manager;
    public final long jobId;
    public final long date;
    public int label;

    public CreateJhaTimesSuspend(JhaManager manager, long jobId, long date, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.jobId = jobId;
        this.date = date;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CreateJhaTimesSuspend(manager, jobId, date, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CreateJhaTimesSuspend) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // On resumption obj is the URI that createRecordedActivity produced.
        if (label != 0) {
            return obj;
        }
        label = 1;
        return manager.createRecordedActivity(jobId, date, this);
    }
}

/*
 * Suspend block that delivers a stored Result to a Call.Callback. create copies the result and the
 * callback into a fresh instance bound to the given continuation, and invoke runs that copy at
 * once. invokeSuspend then does the delivery without ever suspending.
 */
package stream;

import io.getstream.result.Result;
import io.getstream.result.call.Call;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.getstream.result.call.WithPreconditionCall$notifyResult$2", f = "WithPreconditionCall.kt", l = {}, m = "invokeSuspend")
public final class NotifyResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call.Callback<Object> callback;
    public final Result<Object> result;

    public NotifyResultContinuation(Result recorderResult, Call.Callback resultCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.result = recorderResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NotifyResultContinuation notifyResult = new NotifyResultContinuation(this.result, this.callback, continuation);
        return (Continuation<Unit>) (Continuation) notifyResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope to pass the cast, though create never uses
        // it.
        return ((NotifyResultContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the callback is reached, so onResult is
        // not called in that case.
        ResultKt.throwOnFailure(obj);
        this.callback.onResult(this.result);
        return Unit.INSTANCE;
    }
}

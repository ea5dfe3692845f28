/*
 * Suspend block that returns the Result it was created with. create stores its first argument on a
 * fresh instance, and invoke runs that instance straight away. invokeSuspend returns the stored
 * value, so invoke(r, continuation) yields r itself.
 */
package stream;

import io.getstream.result.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.getstream.result.call.Call$Companion$runCatching$2", f = "Call.kt", l = {}, m = "invokeSuspend")
public final class RunCatchingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    // Always throws; instances are made through the two-argument constructor.
    public RunCatchingContinuation() {
        super(0);
        throw null;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RunCatchingContinuation runCatching = new RunCatchingContinuation(2, continuation);
        runCatching.result = obj;
        return (Continuation<Unit>) (Continuation) runCatching;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an io.getstream Result; anything else fails the cast before
        // create runs.
        return ((RunCatchingContinuation) (Object) create((Result) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here instead of the stored Result being returned.
        ResultKt.throwOnFailure(obj);
        return (Result) this.result;
    }

    public RunCatchingContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }
}

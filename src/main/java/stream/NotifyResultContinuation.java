package stream;

import Ki.H_2;

@Qi.e_2(c = "io.getstream.result.call.WithPreconditionCall$notifyResult$2", f = "WithPreconditionCall.kt", l = {}, m = "invokeSuspend")
public final class NotifyResultContinuation extends Qi.i_2 implements Xi.p_2 {
    public final AudioFile.ResultCallback<Object> callback;
    public final fi.c_2<Object> result;

    public NotifyResultContinuation(fi.c_2 recorderResult, AudioFile.ResultCallback resultCallback, Oi.d_2 continuation) {
        super(2, continuation);
        this.callback = resultCallback;
        this.result = recorderResult;
    }

    @Override
    public final Oi.d_2<H_2> create(Object obj, Oi.d_2<?> continuation) {
        // obj is ignored; the result and callback are copied into a fresh instance for each
        // invocation.
        NotifyResultContinuation notifyResult = new NotifyResultContinuation(this.result, this.callback, continuation);
        return (Oi.d_2<H_2>) (Oi.d_2) notifyResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyResultContinuation) (Object) create((pk.F_2) obj, (Oi.d_2) obj2)).invokeSuspend(H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pi.a_2 coroutineSingletons = Pi.a_2.COROUTINE_SUSPENDED;
        Ki.s_2.b(obj);
        // The only work done: the stored result goes to the callback, then the unit value is
        // returned.
        this.callback.onResult(this.result);
        return H_2.a;
    }
}

package stream;

import Ki.H_2;

@Qi.e_2(c = "io.getstream.result.call.Call$Companion$runCatching$2", f = "Call.kt", l = {}, m = "invokeSuspend")
public final class RunCatchingContinuation extends Qi.i_2 implements Xi.p_2 {
    public Object result;

    // Always throws; instances are made through the two-argument constructor.
    public RunCatchingContinuation() {
        super(0);
        throw null;
    }

    @Override
    public final Oi.d_2<H_2> create(Object obj, Oi.d_2<?> continuation) {
        // Keeps obj so invokeSuspend can hand it back.
        RunCatchingContinuation runCatching = new RunCatchingContinuation(2, continuation);
        runCatching.result = obj;
        return (Oi.d_2<H_2>) (Oi.d_2) runCatching;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so result is never shared between
        // invocations.
        return ((RunCatchingContinuation) (Object) create((fi.c_2) obj, (Oi.d_2) obj2)).invokeSuspend(H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pi.a_2 coroutineSingletons = Pi.a_2.COROUTINE_SUSPENDED;
        Ki.s_2.b(obj);
        // Returns the value stored by create unchanged; nothing suspends, so COROUTINE_SUSPENDED
        // is never returned.
        return (fi.c_2) this.result;
    }

    public RunCatchingContinuation(int i, Oi.d_2 continuation) {
        super(i, continuation);
    }
}

/*
 * Wraps one call to repository.chatSource.c as a two-argument function. invoke casts its first
 * argument to pk.F_2, create builds a fresh instance holding it in value, and invokeSuspend passes
 * that scope to chatSource.c and returns its result.
 */
package app.chat5;

@Qi.e_2(c = "com.solbetor.hcssmobile.chat.ChannelSelectionRepositoryImpl$refreshChat$2", f = "ChannelSelectionRepository.kt", l = {}, m = "invokeSuspend")
public final class RefreshChatContinuation extends Qi.i_2 implements Xi.p_2 {
    public Object value;
    public final ChannelSelectionRepositoryImpl repository;

    public RefreshChatContinuation(ChannelSelectionRepositoryImpl channelSelectionRepository, Oi.d_2<? super RefreshChatContinuation> continuation) {
        super(2, (Oi.d_2) continuation);
        this.repository = channelSelectionRepository;
    }

    @Override
    public final Oi.d_2<Ki.H_2> create(Object obj, Oi.d_2<?> continuation) {
        // Creating a new instance per call keeps value from being shared between invocations;
        // create never sets value on the object it is called on.
        RefreshChatContinuation refreshChatContinuation = new RefreshChatContinuation(this.repository, (Oi.d_2) continuation);
        refreshChatContinuation.value = obj;
        return (Oi.d_2<Ki.H_2>) (Oi.d_2) refreshChatContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object i2) {
        return ((RefreshChatContinuation) (Object) create((pk.F_2) obj, (Oi.d_2) i2)).invokeSuspend(Ki.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object i2) {
        Pi.a_2 coroutineSingletons = Pi.a_2.COROUTINE_SUSPENDED;
        // Ki.s_2.b receives the incoming result before the stored scope is read.
        Ki.s_2.b(i2);
        pk.F_2 coroutineScope = (pk.F_2) this.value;
        return this.repository.chatSource.c(coroutineScope);
    }

}

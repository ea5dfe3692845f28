/*
 * Suspend block for clearing the chat repository: invoke creates a fresh instance and runs it, and
 * the body cancels the repository's job and returns Unit. It captures only the repository; the
 * CoroutineScope given to invoke is not stored.
 */
package app.chat5;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ChatActivityRepositoryImpl$onCleared$2", f = "ChatActivityRepository.kt", l = {}, m = "invokeSuspend")
public final class ChatRepositoryOnClearedContinuation extends SuspendLambda implements Function2 {
    public final /* synthetic */ ChatActivityRepositoryImpl repo;

    public ChatRepositoryOnClearedContinuation(ChatActivityRepositoryImpl chatActivityRepositoryImpl, Continuation continuation) {
        super(2, continuation);
       this.repo = chatActivityRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Unlike the refresh block, the scope argument is dropped here because the body needs only
        // the repository.
        return new ChatRepositoryOnClearedContinuation(this.repo,continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((ChatRepositoryOnClearedContinuation) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure value passed in is rethrown, so the cancellation only happens on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        // A null cause makes the job cancel with a default CancellationException, and cancelling a
        // Job also cancels its children.
        this.repo.job.cancel(null);
        return Unit.INSTANCE;
    }
}

/*
 * Suspend block that refreshes chat for the repository. Invoke builds a fresh instance bound to
 * the given CoroutineScope, and invokeSuspend hands that scope to the repository's
 * chatClientManager.refresh and returns whatever refresh returns. There is no resume label, so the
 * body is a single step.
 */
package app.chat5;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ChatActivityRepositoryImpl$refreshChat$2", f = "ChatActivityRepository.kt", l = {}, m = "invokeSuspend")
public final class ChatRefreshContinuation extends SuspendLambda implements Function2 {

    public Object L$0;
    public final /* synthetic */ ChatActivityRepositoryImpl repo;

    public ChatRefreshContinuation(ChatActivityRepositoryImpl chatActivityRepositoryImpl, Continuation continuation) {
        super(2, continuation);
        this.repo = chatActivityRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        final ChatRefreshContinuation chatRefreshContinuation = new ChatRefreshContinuation(this.repo, continuation);
        // The scope is stored so invokeSuspend can read it; an instance that did not come from
        // create would have L$0 null and fail at the cast there.
        chatRefreshContinuation.L$0 = obj;
        return chatRefreshContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps separate invocations from sharing L$0.
        return ((ChatRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, before any refresh work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        return repo.chatClientManager.refresh(coroutineScope);
    }
}

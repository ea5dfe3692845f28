/*
 * Three-argument suspend function that maps a chat client to a result for direct channels. With no
 * client, or when chatClient.o() gives null, it returns a BulkRepository built around empty parts.
 * Otherwise it builds a v3.O_2 around a DirectChannelFactory and returns that object's f field.
 * The second argument is ignored; only the client and the continuation are used.
 */
package app.chat5;

import io.getstream.chat.android.models.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ChatActivityRepositoryImpl$directChannelResults$1", f = "ChatActivityRepository.kt", l = {}, m = "invokeSuspend")
public final class DirectChannelResultsFunction extends SuspendLambda implements Function3 {

    public gd.g_2 L$0;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance is made on every call, so L$0 is never shared between invocations.
        DirectChannelResultsFunction directChannelResultsFunctionVar = new DirectChannelResultsFunction(3, (Continuation) obj3);
        directChannelResultsFunctionVar.L$0 = (gd.g_2) obj;
        return directChannelResultsFunctionVar.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        gd.g_2 chatClient = this.L$0;
        v3.A_2 defaultConfig = v3.p0_2.f;
        v3.N0_2 objectMapper = v3.p0_2.e;
        v3.q0_2 empty = v3.q0_2.f0;

        // without a client or a signed-in user the result is an empty stream
        if (chatClient == null) {
            return new BulkRepository(new v3.p0_2<>(new BulkRepository(new v3.N_2.d_2<>(), 2), objectMapper, defaultConfig, empty), 2);
        }
        // A null from o() takes the same empty path as a null client, so the factory is only built
        // when both exist.
        User currentUser = chatClient.o();
        if (currentUser == null) {
            return new BulkRepository(new v3.p0_2<>(new BulkRepository(new v3.N_2.d_2<>(), 2), objectMapper, defaultConfig, empty), 2);
        }
        // The factory is passed instead of a source, so each use can build a new
        // ChannelPagingSource for the current user's id.
        return new v3.O_2<>(
            new v3.m0_2(
                new DirectChannelFactory(chatClient, currentUser),
                null
            ),
            null,
            new v3.n0_2(15)
        ).f;
    }

    public DirectChannelResultsFunction(int i, Continuation continuation) {
        super(i, continuation);
    }
}

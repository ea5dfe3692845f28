/*
 * Suspend lambda that, given a ChatSession, produces a value built around a ChannelPagingSource
 * for the session's current user. When there is no session or no user, it returns a fallback built
 * from BulkRepository instead. invoke makes a fresh instance per call, stores the session in
 * userHolder and runs invokeSuspend at once, so calls share no state.
 */
package app.chat5;

import app.session.ChatSession;
import io.getstream.chat.android.models.User;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import v3.O_2;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ChatActivityRepositoryImpl$topicChannelResults$1", f = "ChatActivityRepository.kt", l = {}, m = "invokeSuspend")
public final class TopicChannelResultsSuspend extends SuspendLambda implements Function3 {
    public ChatSession userHolder;

    public TopicChannelResultsSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChatSession chatSession = (ChatSession) obj;
        ((Number) obj2).longValue();
        Continuation continuation = (Continuation) obj3;
        // The arity passed is 3, matching Function3, and the session is set on the new instance
        // rather than on this one.
        TopicChannelResultsSuspend suspend = new TopicChannelResultsSuspend(3, continuation);
        suspend.userHolder = chatSession;
        return suspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming result holds a failure; invoke passes Unit here.
        ResultKt.throwOnFailure(obj);
        ChatSession client = this.userHolder;
        v3.A_2 mapper = v3.p0_2.f;
        v3.N0_2 loader = v3.p0_2.e;
        v3.q0_2 combiner = v3.q0_2.f0;

        // A null session and a session whose currentUser() is null produce the same
        // BulkRepository-wrapped fallback, so a caller cannot tell the two cases apart.
        if (client == null) {
            v3.N_2.d_2 result = new v3.N_2.d_2<>();
            BulkRepository bulk = new BulkRepository(result, 2);
            return new BulkRepository(
                    new v3.p0_2<>(
                            bulk, loader, mapper, combiner), 2);
        }
        User currentUser = client.currentUser();
        if (currentUser == null) {
            v3.N_2.d_2 result = new v3.N_2.d_2<>();
            BulkRepository bulk = new BulkRepository(result, 2);
            return new BulkRepository(
                    new v3.p0_2<>(
                            bulk, loader, mapper, combiner), 2);
        }
        v3.n0_2 backoff = new v3.n0_2(15);
        // UserRepoStateFactory builds the ChannelPagingSource only when it is invoked, and only
        // field f of the O_2 is returned.
        UserRepoStateFactory fetch = new UserRepoStateFactory(client, currentUser);
        return new O_2<>(
                new v3.m0_2(fetch, null), null, backoff).f;
    }
}

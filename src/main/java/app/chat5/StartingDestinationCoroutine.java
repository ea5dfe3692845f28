/*
 * A suspend lambda with four arguments: a ChatClient, two strings and a continuation. Each invoke
 * creates a fresh instance, stores the three values on it and runs the body at once. The body
 * never suspends and returns a StartingDestinationResolver built from those values. That resolver
 * later maps a Boolean to a route string.
 */
package app.chat5;

import io.getstream.chat.android.client.ChatClient;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

@DebugMetadata(c = "com.solbetor.hcssmobile.chat.ChatActivityViewModel$getStartingDestination$1", f = "ChatActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartingDestinationCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // The resolver returns the plain selection route whenever this client is null.
    public ChatClient user;
    public String channelType;
    public String userId;

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        ChatClient user = (ChatClient) arg0;
        String channelType = (String) arg1;
        String userId = (String) arg2;
        Continuation completion = (Continuation) arg3;
        // The arity 4 includes the continuation. A new instance for each call keeps separate calls
        // from overwriting each other's fields.
        StartingDestinationCoroutine o = new StartingDestinationCoroutine(4, completion);
        o.user = user;
        o.channelType = channelType;
        o.userId = userId;
        return o.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(arg0);
        // userId fills the resolver's third parameter, which is the value placed inside the
        // extra_channel_type braces of the selection route.
        return new StartingDestinationResolver(user, channelType, userId);
    }

    public StartingDestinationCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}

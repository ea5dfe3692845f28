/*
 * Coroutine body that sets the replied message for one channel. It checks messageId with
 * CidValidator.validateCid, splits it with CidParser.parseCid into two parts, finds that channel's
 * state through CreateTopicChannel.getStateRegistry and sets its repliedMessage flow to message.
 * It returns a success holding Unit, or the validation failure unchanged. The body has no
 * suspension points, so each run finishes in a single call.
 */
package chat.extensions2;

import chat.extensions.CidParser;
import chat.validation.CidValidator;

import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.models.Message;
import io.getstream.result.Result;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "io.getstream.chat.android.state.extensions.ChatClientExtensions$setMessageForReply$2", f = "ChatClient.kt", l = {}, m = "invokeSuspend")
public final class SetMessageForReplyContinuation extends SuspendLambda implements Function2 {
    public final String messageId;
    public final ChatClient client;
    public final Message message;

    public SetMessageForReplyContinuation(String messageId, ChatClient client, Message message, Continuation<? super SetMessageForReplyContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.messageId = messageId;
        this.client = client;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same three values; the first argument is not kept.
        return (Continuation<Unit>) (Continuation) new SetMessageForReplyContinuation(messageId, client, message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the new body then runs
        // at once with Unit as input.
        return ((SetMessageForReplyContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failed kotlin.Result, its exception is rethrown here.
        ResultKt.throwOnFailure(obj);
        Result result = CidValidator.validateCid(this.messageId);
        if (result instanceof Result.Success) {
            Pair typeAndId = CidParser.parseCid(this.messageId);
            String component1 = (String) typeAndId.getFirst();
            String component2 = (String) typeAndId.getSecond();
            MutableStateFlow<Message> mutableStateFlow = CreateTopicChannel.getStateRegistry(this.client).channel(component1, component2).repliedMessage;
            // A null repliedMessage flow is skipped, yet the call still returns success.
            if (mutableStateFlow != null) {
                mutableStateFlow.setValue(this.message);
            }
            result = new Result.Success<>(Unit.INSTANCE);
        } else if (!(result instanceof Result.Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }
}

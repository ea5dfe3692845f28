/*
 * Declares the hooks a chat client calls around its requests. Request methods take the call's
 * inputs, result methods also receive the CallResult, and check methods return a CallResult.
 * Methods whose last parameter is a Continuation and whose return type is Object follow the Kotlin
 * suspend convention: they return either the value or the COROUTINE_SUSPENDED marker. Besides the
 * hooks, the interface extends CallExecutor and exposes an error handler and a result status.
 */
package chat.client.api;

import chatevents.ChatEvent;

import errors.ChatErrorHandler;

import gd.B_2;
import gd.C_2;
import gd.E_2;
import gd.F_2;
import gd.G_2;
import gd.g_2$C;
import gd.g_2$D;
import gd.g_2$q;
import gd.q_2;
import gd.r_2;
import gd.s_2;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.FilterObject;
import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.Reaction;
import io.getstream.chat.android.models.User;
import io.getstream.chat.android.models.querysort.QuerySorter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import query.ChannelListQuery;
import query.ChannelQuery;

import result.CallResult;

// Hooks around chat requests and their results.
public interface ChatApi extends CallExecutor {
    /**
     * Takes the same parent id, first id and limit as onThreadPageCheck and onThreadPageResult, so
     * all three can be matched to one page.
     */
    Object onThreadPageRequest(String parentId, String firstId, int limit, G_2 continuation);

    Object onThreadPageCheck(String parentId, String firstId, int limit, E_2 continuation);

    Object onRepliesResult(CallResult result, String parentId, int limit, B_2 continuation);

    /**
     * Receives the same channel type, channel id, message id and user as onMessageActionRequest,
     * plus the CallResult<Message>.
     */
    Object onMessageActionResult(String channelType, String channelId, String messageId, User currentUser, CallResult<Message> result, Continuation<? super Unit> continuation);

    /**
     * Takes no arguments and returns nothing, so an implementation must clear any state it keeps
     * inside this call.
     */
    void onReset();

    /**
     * Unlike most hooks here, the event hooks are plain calls: onEventRequest and onEventResult
     * return void and checkEvent returns its CallResult directly, so none of them can suspend.
     */
    void onEventResult(CallResult<? extends ChatEvent> result, String eventType, String channelType, String channelId, Map<Object, ? extends Object> extraData, Date eventTime);

    Object onChannelListResult(CallResult result, ChannelListQuery query, _t continuation);

    void onMessageFetched(String messageId, CallResult<Message> result);

    Object onMembersResult(String channelType, String channelId, List<String> memberIds, CallResult<Channel> result, Continuation<? super Unit> continuation);

    Object onMessageActionRequest(String channelType, String channelId, String messageId, User currentUser, Continuation<? super Unit> continuation);

    /**
     * Synchronous, and takes member ids as a raw ArrayList, while onChannelCreateRequest takes a
     * List<String> and a Continuation.
     */
    CallResult checkChannelCreation(User currentUser, String channelId, ArrayList memberIds);

    Object onThreadPageResult(CallResult result, String parentId, String firstId, int limit, F_2 continuation);

    Object onMessageUpdateResult(String messageId, CallResult<Message> result, Continuation<? super Unit> continuation);

    Object onMessageDeleteResult(String messageId, CallResult<Message> result, Continuation<? super Unit> continuation);

    Object onRepliesRequest(String parentId, int limit, C_2 continuation);

    Object onUserResult(CallResult<User> result, Continuation<? super Unit> continuation);

    Object onMessageSendResult(Message message, CallResult result, g_2$D continuation);

    Object onReactionResult(String cid, Reaction reaction, boolean unique, User currentUser, CallResult<Reaction> result, Continuation<? super Unit> continuation);

    Object onMessageSendRequest(Message message, g_2$C continuation);

    Object onChannelListRequest(ChannelListQuery query, _s continuation);

    /**
     * Gets the query inputs (offset, limit, filter, sort and members) together with the
     * CallResult, so an implementation can relate the result to the page it answers.
     */
    Object onQueryMembersResult(CallResult<? extends List<Member>> result, String channelType, String channelId, int offset, int limit, FilterObject filter,
            QuerySorter<Member> sort, List<Member> members, Continuation<? super Unit> continuation);

    Object onChannelUserRequest(User currentUser, String channelType, String channelId, s_2 continuation);

    Object onChannelMessageResult(CallResult<Message> result, String channelType, String channelId, Message message, Continuation<? super Unit> continuation);

    Object onChannelQueryResult(CallResult<Channel> result, String channelType, String channelId, ChannelQuery query, Continuation<? super Unit> continuation);

    ChatErrorHandler getErrorHandler();

    CallResult.Status getResultStatus();

    Object onMessageIdRequest(String messageId, Continuation<? super Unit> continuation);

    Object onChannelQueryRequest(String channelType, String channelId, ChannelQuery query, g_2$q continuation);

    Object onReactionRequest(String cid, Reaction reaction, boolean unique, User currentUser, Continuation<? super Unit> continuation);

    Object onChannelCreateRequest(String channelType, String channelId, List<String> memberIds, Map<String, ? extends Object> extraData, User currentUser, Continuation<? super Unit> continuation);

    Object onIdResult(String id, CallResult result, _m continuation);

    Object onLimitRequest(String id, int limit, Continuation<? super Unit> continuation);

    Object onChannelMessageRequest(String channelType, String channelId, Message message, Continuation<? super Unit> continuation);

    /**
     * Delivers its CallResult<Unit> through the Continuation, as its type parameter shows;
     * checkMessageId works the same way.
     */
    Object checkReaction(User currentUser, Reaction reaction, Continuation<? super CallResult<Unit>> continuation);

    void onUserSet(User user);

    /**
     * Returns Object but takes no continuation, so its result type is left to implementations.
     */
    Object checkChannel(String channelType, String channelId);

    CallResult<Unit> checkUser(User user);

    void onEventRequest(String eventType, String channelType, String channelId, Map<Object, ? extends Object> extraData, Date eventTime);

    Object onChannelResult(String channelType, String channelId, CallResult result, r_2 continuation);

    Object onChannelQueryCheck(String channelType, String channelId, ChannelQuery query, _o continuation);

    Object onChannelUserCheck(User currentUser, String channelType, String channelId, q_2 continuation);

    CallResult<Unit> checkEvent(String eventType, String channelType, String channelId, Map<Object, ? extends Object> extraData, Date eventTime);

    Object checkMessageId(String messageId, Continuation<? super CallResult<Unit>> continuation);
}

/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.ChatClient, which no
 * registry serves. Holds one client per process (built through Builder, reached by instance()),
 * connects a user when the token its TokenProvider loads is the one the stand-in chat server
 * (ChatServer) holds for that user, and does its queries and writes against that server's
 * in-memory users, channels, members, messages and reactions.
 */
package io.getstream.chat.android.client

import android.content.Context
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.client.channel.ChannelClient
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandler
import io.getstream.chat.android.client.plugin.factory.PluginFactory
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.ChannelMute
import io.getstream.chat.android.models.ConnectionData
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.PushMessage
import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.SearchMessagesResult
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.result.Error
import io.getstream.result.Result
import io.getstream.result.call.Call
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps one chat client per process, made by Builder.build and reached through instance(), and
 * wraps each query and write in a Call that works on ChatServer's shared in-memory users,
 * channels, members, messages, reactions, mutes and devices. connectUser, switchUser and
 * reconnectSocket all go through doConnect, which accepts the user only when the TokenProvider's
 * token equals the one ChatServer holds for that id. doConnect then fills the user, initialization
 * and connection flows that clientState exposes, and doDisconnect empties them again. Most calls
 * need a connected user and throw an IllegalStateException inside their Call block without one.
 * Writes that take several steps run under a lock on ChatServer, and many are then reported
 * through ChatServer.changed().
 */
class ChatClient private constructor(
    val apiKey: String,
    val appContext: Context,
    val logLevel: ChatLogLevel,
    val notificationConfig: NotificationConfig,
    private val notificationHandler: NotificationHandler?,
    val plugins: List<PluginFactory>,
) {
    private val userState = MutableStateFlow<User?>(null)
    private val initState = MutableStateFlow(InitializationState.NOT_INITIALIZED)
    private val socketState = MutableStateFlow<ConnectionState>(ConnectionState.Offline)
    private var tokenProvider: TokenProvider? = null
    private val subscriptions = CopyOnWriteArrayList<Pair<Set<String>, ChatEventListener<ChatEvent>>>()

    val clientState: ClientState = object : ClientState {
        override val user: StateFlow<User?> = userState
        override val initializationState: StateFlow<InitializationState> = initState
        override val connectionState: StateFlow<ConnectionState> = socketState
    }

    fun getCurrentUser(): User? = userState.value

    fun connectUser(user: User, tokenProvider: TokenProvider): Call<ConnectionData> = call {
        check(userState.value == null) { "User is already connected" }
        doConnect(user, tokenProvider)
    }

    fun switchUser(user: User, tokenProvider: TokenProvider): Call<Unit> = call {
        doDisconnect()
        doConnect(user, tokenProvider)
        Unit
    }

    /**
     * flushPersistence is ignored in this stub, so this only disconnects the user, while the SDK
     * also clears the user's local data when the flag is true.
     */
    fun disconnect(flushPersistence: Boolean): Call<Unit> = call { doDisconnect() }

    fun disconnectSocket(): Call<Unit> = call { socketState.value = ConnectionState.Offline }

    fun reconnectSocket(): Call<Unit> = call {
        val user = checkNotNull(userState.value) { "No user is set" }
        val provider = checkNotNull(tokenProvider) { "No token provider is set" }
        doConnect(user, provider)
        Unit
    }

    // The client keeps nothing of its own beyond the connected user: what it shows is read from
    // the server on each call, so there is no local store to clear.
    fun clearPersistence(): Call<Unit> = call { }

    fun partialUpdateUser(id: String, set: Map<String, Any>, unset: List<String> = emptyList()): Call<User> = call {
        check(id == userState.value?.id) { "Only the connected user can be updated" }
        val stored = ChatServer.users[id] ?: User(id = id)
        val updated = stored.copy(
            name = set["name"] as? String ?: stored.name,
            image = set["image"] as? String ?: stored.image,
            extraData = stored.extraData - unset.toSet() + set.filterKeys { it != "name" && it != "image" },
            updatedAt = Date(),
        )
        ChatServer.users[id] = updated
        userState.value = withMutes(updated)
        updated
    }

    /** Hands [listener] every later event of one of [eventTypes] that this client's calls cause. */
    fun subscribeFor(vararg eventTypes: String, listener: ChatEventListener<ChatEvent>) {
        subscriptions.add(eventTypes.toSet() to listener)
    }

    private fun publish(event: ChatEvent) {
        subscriptions.filter { event.type in it.first }.forEach { it.second.onEvent(event) }
    }

    fun dismissChannelNotifications(channelType: String, channelId: String) {
        notificationHandler?.dismissChannelNotifications(channelType, channelId)
    }

    fun channel(channelType: String, channelId: String): ChannelClient = ChannelClient(channelType, channelId, this)

    fun channel(cid: String): ChannelClient = cid.split(':', limit = 2).let { ChannelClient(it[0], it[1], this) }

    fun createChannel(
        channelType: String,
        channelId: String,
        memberIds: List<String>,
        extraData: Map<String, Any>,
    ): Call<Channel> = call {
        val me = connectedUser()
        val cid = "$channelType:$channelId"
        synchronized(ChatServer) {
            ChatServer.channels[cid] ?: Channel(
                id = channelId,
                type = channelType,
                name = extraData["name"] as? String ?: "",
                image = extraData["image"] as? String ?: "",
                createdAt = Date(),
                updatedAt = Date(),
                createdBy = me,
                members = memberIds.distinct().map { Member(user = userOf(it), createdAt = Date()) },
                memberCount = memberIds.distinct().size,
                extraData = extraData - setOf("name", "image"),
            ).also { ChatServer.channels[cid] = it }
        }.also { ChatServer.changed() }
    }

    fun queryChannels(request: QueryChannelsRequest): Call<List<Channel>> = call {
        connectedUser()
        ChatServer.channels.values
            .filter { request.filter.matches { name -> it.field(name) } }
            .sortedWith(request.querySort.comparator)
            .drop(request.offset)
            .take(request.limit)
            .map { it.withState(request.messageLimit) }
    }

    fun queryMembers(
        channelType: String,
        channelId: String,
        offset: Int,
        limit: Int,
        filter: FilterObject,
        sort: QuerySorter<Member>,
        members: List<Member> = emptyList(),
    ): Call<List<Member>> = call {
        connectedUser()
        val channel = checkNotNull(ChatServer.channels["$channelType:$channelId"]) { "Channel not found" }
        channel.members
            .map { it.copy(user = userOf(it.user.id)) }
            .filter { m -> filter.matches { name -> if (name == "id" || name == "user_id") m.user.id else m.user.field(name) } }
            .sortedWith(sort.comparator)
            .drop(offset)
            .let { if (limit > 0) it.take(limit) else it }
    }

    fun queryUsers(query: QueryUsersRequest): Call<List<User>> = call {
        connectedUser()
        ChatServer.users.values
            .filter { u -> query.filter.matches { name -> u.field(name) } }
            .sortedWith(query.querySort.comparator)
            .drop(query.offset)
            .take(query.limit)
    }

    fun searchMessages(
        channelFilter: FilterObject,
        messageFilter: FilterObject,
        offset: Int? = null,
        limit: Int? = null,
        next: String? = null,
        sort: QuerySorter<Message>? = null,
    ): Call<SearchMessagesResult> = call {
        connectedUser()
        val cids = ChatServer.channels.values.filter { channelFilter.matches { name -> it.field(name) } }.map { it.cid }.toSet()
        val found = cids.flatMap { ChatServer.messages[it].orEmpty() }
            .filter { m -> m.deletedAt == null && messageFilter.matches { name -> m.field(name) } }
            .let { if (sort != null) it.sortedWith(sort.comparator) else it.sortedByDescending { m -> m.createdAt } }
        // Here next is only the start index written as text, unlike the SDK's opaque cursor: with
        // 25 matches and limit 10, the first page holds 0 to 9 and returns next "10", and the
        // third page holds 20 to 24 and returns next null.
        val start = next?.toIntOrNull() ?: offset ?: 0
        val page = limit ?: found.size
        val end = minOf(found.size, start + page)
        SearchMessagesResult(
            messages = if (start < end) found.subList(start, end) else emptyList(),
            next = if (end < found.size) end.toString() else null,
        )
    }

    fun sendMessage(channelType: String, channelId: String, message: Message): Call<Message> = call {
        val me = connectedUser()
        val cid = "$channelType:$channelId"
        synchronized(ChatServer) {
            val channel = checkNotNull(ChatServer.channels[cid]) { "Channel not found" }
            val now = Date()
            val stored = message.copy(
                id = message.id.ifEmpty { UUID.randomUUID().toString() },
                cid = cid,
                user = me,
                type = message.type.ifEmpty { "regular" },
                createdAt = now,
                updatedAt = now,
            )
            ChatServer.messages.getOrPut(cid) { mutableListOf() }.add(stored)
            stored.parentId?.let { parentId -> updateMessage(cid, parentId) { it.copy(replyCount = it.replyCount + 1) } }
            ChatServer.channels[cid] = channel.copy(lastMessageAt = now, updatedAt = now)
            stored
        }.also { ChatServer.changed() }.also { publish(NewMessageEvent(it.createdAt ?: Date(), cid, it)) }
    }

    fun sendReaction(reaction: Reaction, enforceUnique: Boolean, cid: String): Call<Reaction> = call {
        val me = connectedUser()
        val stored = reaction.copy(user = me, userId = me.id, createdAt = Date(), updatedAt = Date(), enforceUnique = enforceUnique)
        synchronized(ChatServer) {
            val found = updateMessage(cid, reaction.messageId) { m ->
                val kept = m.latestReactions.filterNot { it.userId == me.id && (enforceUnique || it.type == reaction.type) }
                val all = kept + stored
                m.copy(
                    latestReactions = all,
                    ownReactions = all.filter { it.userId == me.id },
                    reactionCounts = all.groupingBy { it.type }.eachCount(),
                    reactionScores = all.groupBy { it.type }.mapValues { e -> e.value.sumOf { it.score } },
                )
            }
            check(found) { "Message not found" }
        }
        ChatServer.changed()
        stored
    }

    /** Updates the server's message with [message]'s text, attachments and extra data; only its author may. */
    fun updateMessage(message: Message): Call<Message> = call {
        val me = connectedUser()
        edit(message) { m ->
            check(m.user.id == me.id) { "Only the author may update a message" }
            m.copy(text = message.text, attachments = message.attachments, extraData = message.extraData, updatedAt = Date())
        }
    }

    /** Marks the server's message pinned (until [expirationDate], which the server does not enforce). */
    fun pinMessage(message: Message, expirationDate: Date? = null): Call<Message> = call {
        connectedUser()
        edit(message) { it.copy(pinned = true, updatedAt = Date()) }
    }

    /** The replies in the thread of the message [messageId], oldest first, at most the latest [limit]. */
    fun getReplies(messageId: String, limit: Int): Call<List<Message>> = call {
        connectedUser()
        synchronized(ChatServer) { ChatServer.messages.values.flatten().filter { it.parentId == messageId }.takeLast(limit) }
    }

    /** Changes the server's copy of [message] (found by its cid and id) and returns the changed one. */
    private fun edit(message: Message, change: (Message) -> Message): Message {
        var changed: Message? = null
        synchronized(ChatServer) {
            check(updateMessage(message.cid, message.id) { change(it).also { m -> changed = m } }) { "Message not found" }
        }
        ChatServer.changed()
        return changed!!
    }

    /**
     * This stub ignores expiration, so a mute lasts until unmuteChannel is called, while the SDK
     * sends the expiration to the server so that the mute ends when it runs out.
     */
    fun muteChannel(channelType: String, channelId: String, expiration: Int? = null): Call<Unit> = call {
        val me = connectedUser()
        val cid = "$channelType:$channelId"
        synchronized(ChatServer) {
            checkNotNull(ChatServer.channels[cid]) { "Channel not found" }
            ChatServer.channelMutes.getOrPut(me.id) { mutableSetOf() }.add(cid)
        }
        userState.value = withMutes(me)
        Unit
    }

    fun unmuteChannel(channelType: String, channelId: String): Call<Unit> = call {
        val me = connectedUser()
        synchronized(ChatServer) { ChatServer.channelMutes[me.id]?.remove("$channelType:$channelId") }
        userState.value = withMutes(me)
        Unit
    }

    /** Registers a push device token for the connected user. */
    fun addDevice(token: String, pushProviderName: String): Call<Unit> = call {
        ChatServer.devices[token] = connectedUser().id to pushProviderName
    }

    internal fun addMembers(channelType: String, channelId: String, memberIds: List<String>, systemMessage: Message?): Call<Channel> =
        changeMembers(channelType, channelId, systemMessage) { members ->
            members + memberIds.filter { id -> members.none { it.user.id == id } }.distinct().map { Member(user = userOf(it), createdAt = Date()) }
        }

    internal fun removeMembers(channelType: String, channelId: String, memberIds: List<String>, systemMessage: Message?): Call<Channel> =
        changeMembers(channelType, channelId, systemMessage) { members -> members.filterNot { it.user.id in memberIds } }

    internal fun deleteChannel(channelType: String, channelId: String): Call<Channel> = call {
        connectedUser()
        val cid = "$channelType:$channelId"
        synchronized(ChatServer) {
            val channel = checkNotNull(ChatServer.channels.remove(cid)) { "Channel not found" }
            ChatServer.messages.remove(cid)
            channel.copy(deletedAt = Date())
        }
    }

    private fun changeMembers(
        channelType: String,
        channelId: String,
        systemMessage: Message?,
        change: (List<Member>) -> List<Member>,
    ): Call<Channel> = call {
        connectedUser()
        val cid = "$channelType:$channelId"
        val updated = synchronized(ChatServer) {
            val channel = checkNotNull(ChatServer.channels[cid]) { "Channel not found" }
            val members = change(channel.members)
            channel.copy(members = members, memberCount = members.size, updatedAt = Date()).also { ChatServer.channels[cid] = it }
        }
        ChatServer.changed()
        systemMessage?.let { sendMessage(channelType, channelId, it.copy(type = "system")).execute() }
        updated
    }

    private fun updateMessage(cid: String, messageId: String, change: (Message) -> Message): Boolean {
        val list = ChatServer.messages[cid] ?: return false
        val index = list.indexOfFirst { it.id == messageId }
        if (index < 0) return false
        list[index] = change(list[index])
        return true
    }

    private fun doConnect(user: User, provider: TokenProvider): ConnectionData {
        initState.value = InitializationState.INITIALIZING
        val token = provider.loadToken()
        // This stub only compares the token with ChatServer.tokens and does not have a server
        // check it as the SDK does. An empty or mismatched token puts the initialization state
        // back and throws before any user state is set.
        if (token.isEmpty() || ChatServer.tokens[user.id] != token) {
            initState.value = InitializationState.NOT_INITIALIZED
            throw IllegalArgumentException("Invalid token for user ${user.id}")
        }
        val stored = synchronized(ChatServer) {
            val known = ChatServer.users[user.id]
            (known ?: user.copy(createdAt = Date(), updatedAt = Date())).copy(online = true, lastActive = Date())
                .also { ChatServer.users[user.id] = it }
        }
        tokenProvider = provider
        userState.value = withMutes(stored)
        initState.value = InitializationState.COMPLETE
        val connectionId = UUID.randomUUID().toString()
        socketState.value = ConnectionState.Connected(connectionId)
        return ConnectionData(stored, connectionId)
    }

    private fun doDisconnect() {
        userState.value?.let { u -> ChatServer.users[u.id]?.let { ChatServer.users[u.id] = it.copy(online = false) } }
        userState.value = null
        tokenProvider = null
        socketState.value = ConnectionState.Offline
        initState.value = InitializationState.NOT_INITIALIZED
    }

    /** The user with the channels the server holds as muted by them. */
    private fun withMutes(user: User): User = user.copy(
        channelMutes = ChatServer.channelMutes[user.id].orEmpty().mapNotNull { ChatServer.channels[it] }.map { ChannelMute(user, it) },
    )

    private fun connectedUser(): User = checkNotNull(userState.value) { "No user is connected" }

    private fun userOf(id: String): User = ChatServer.users[id] ?: User(id = id)

    private fun Channel.withState(messageLimit: Int): Channel {
        val held = ChatServer.messages[cid].orEmpty().filter { it.parentId == null }
        return copy(
            members = members.map { it.copy(user = userOf(it.user.id)) },
            messages = if (messageLimit > 0) held.takeLast(messageLimit) else emptyList(),
            // A member may leave the channel and change its members; others may do neither.
            ownCapabilities = if (members.any { it.user.id == userState.value?.id }) setOf("leave-channel", "update-channel-members") else setOf(),
        )
    }

    private fun <T : Any> call(block: () -> T): Call<T> = Call(block)

    class Builder(private val apiKey: String, private val appContext: Context) {
        // This stub only stores the level and never logs at any level, unlike the SDK, which
        // writes its logs at the level chosen here.
        private var logLevel = ChatLogLevel.NOTHING
        private var notificationConfig = NotificationConfig()
        private var notificationHandler: NotificationHandler? = null
        private val plugins = mutableListOf<PluginFactory>()

        fun logLevel(level: ChatLogLevel): Builder = apply { logLevel = level }

        fun notifications(config: NotificationConfig, handler: NotificationHandler): Builder = apply {
            notificationConfig = config
            notificationHandler = handler
        }

        // This stub keeps the factories in plugins but never runs them, while in the SDK, plugins
        // such as offline storage take part in the client's calls.
        fun withPlugins(vararg pluginFactories: PluginFactory): Builder = apply { plugins.addAll(pluginFactories) }

        fun build(): ChatClient {
            require(apiKey.isNotEmpty()) { "API key must not be empty" }
            return ChatClient(apiKey, appContext.applicationContext ?: appContext, logLevel, notificationConfig, notificationHandler, plugins.toList())
                .also { current = it }
        }
    }

    companion object {
        @Volatile
        private var current: ChatClient? = null

        @JvmStatic
        val isInitialized: Boolean
            get() = current != null

        @JvmStatic
        fun instance(): ChatClient = checkNotNull(current) { "ChatClient.Builder::build() must be called before obtaining ChatClient instance" }

        /**
         * Hands a chat push to the client's notification handler, then reads the pushed message
         * and its channel from the server and has the handler show them.
         */
        @JvmStatic
        fun handlePushMessage(pushMessage: PushMessage) {
            val handler = instance().notificationHandler ?: return
            handler.onPushMessage(pushMessage)
            val cid = "${pushMessage.channelType}:${pushMessage.channelId}"
            val channel = ChatServer.channels[cid] ?: return
            val message = ChatServer.messages[cid].orEmpty().firstOrNull { it.id == pushMessage.messageId } ?: return
            handler.showNotification(channel, message)
        }
    }
}

/** A field of a channel as its query filters name it. */
private fun Channel.field(name: String): Any? = when (name) {
    "id" -> id
    "type" -> type
    "cid" -> cid
    "name" -> name
    "members" -> members.map { it.user.id }
    "member.user.name" -> members.map { ChatServer.users[it.user.id]?.name ?: it.user.name }
    "created_by_id" -> createdBy.id
    "frozen" -> frozen
    "hidden" -> hidden
    "team" -> team
    "last_message_at" -> lastMessageAt
    "created_at" -> createdAt
    "updated_at" -> updatedAt
    "member_count" -> memberCount
    else -> extraData[name]
}

/** A field of a user as its query filters name it. */
private fun User.field(name: String): Any? = when (name) {
    "id" -> id
    "name" -> name
    "role" -> role
    "online" -> online
    "banned" -> banned
    "teams" -> teams
    "created_at" -> createdAt
    "updated_at" -> updatedAt
    "last_active" -> lastActive
    else -> extraData[name]
}

/** A field of a message as its search filters name it. */
private fun Message.field(name: String): Any? = when (name) {
    "id" -> id
    "cid" -> cid
    "text" -> text
    "type" -> type
    "parent_id" -> parentId
    "user.id", "user_id" -> user.id
    "attachments.type" -> attachments.mapNotNull { it.type }
    "created_at" -> createdAt
    "pinned" -> pinned
    else -> extraData[name]
}

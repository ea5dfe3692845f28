/*
 * Builds and holds a Stream chat client and reports chat readiness to the app. initClient
 * configures the client with offline and state plugins and Firebase push through a
 * ChatNotificationHandler that receives this manager. The held client lives in chatClientState,
 * and the user flow follows whichever client is held. updateConnectionState derives a connection
 * state from remote config, a stored flag, network availability and the SDK's initialization
 * state. refreshLastSync reconnects with cleared persistence and advances lastSyncTime, which the
 * user flow folds into the user's updatedAt.
 */
package app.chat6

import android.app.Application
import app.data.AccountStoreProvider
import app.injection2.NetworkUtils
import app.remoteconfig.RemoteConfigLoader
import app.api.ChatApi
import api.CredentialsApi
import chat.extensions.parseCid
import chat.notifications.ChatNotificationHandler
import com.solbetor.hcssmobile.utility.NotificationsManager
import io.getstream.android.push.firebase.FirebasePushDeviceGenerator
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.models.InitializationState
import io.getstream.chat.android.models.User
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.Date

class ChatClientManagerImpl(
    private val application: Application,
    internal val contextProvider: CoroutineDispatcher,
    internal val chatApi: ChatApi,
    internal val credentialsApi: CredentialsApi,
    internal val chatFeature: RemoteConfigLoader,
    internal val preferencesManager: AccountStoreProvider,
    private val appConfig: NotificationsManager
) : ChatClientManager {
    private val appContext = application.applicationContext
    internal val mutex = Mutex()
    private val connectionState = MutableStateFlow(ChatClientManager.ConnectionState.DISABLED)
    private val connectionStateFlow = connectionState.asStateFlow()
    internal val chatClientState = MutableStateFlow<ChatClient?>(null)
    internal val chatClientFlow = chatClientState.asStateFlow()
    /**
     * Starts at epoch zero, so until the first refreshLastSync the user's own updatedAt is emitted
     * unchanged.
     */
    private val lastSyncTime = MutableStateFlow(Date.from(Instant.ofEpochMilli(0)))
    private var lastCid: String? = null

    /** The cid of the channel the user has open (set through setLastCid), or null. */
    val currentChannelCid: String?
        get() = lastCid

    // The user's updatedAt is moved forward to the last sync time when that is later
    override val user: Flow<User?> = combine(
        chatClientState.flatMapLatest { chatClient -> chatClient?.clientState?.user ?: flowOf(null) },
        lastSyncTime,
    ) { loadedUser, lastSyncDate ->
        loadedUser?.copy(
            updatedAt = if (lastSyncDate.after(loadedUser.updatedAt ?: Date.from(Instant.ofEpochMilli(0)))) {
                lastSyncDate // reset to last sync date
            } else {
                loadedUser.updatedAt // send previous updatedAt
            },
        )
    }

    /**
     * Throws IllegalStateException when no client is held, for example after clearClient.
     */
    override val client: ChatClient
        get() = checkNotNull(chatClientState.value)

    override val clientState: StateFlow<ChatClient?>
        get() = chatClientFlow

    /**
     * refreshChat runs on the injected dispatcher rather than the caller's.
     */
    override suspend fun connectUser() = withContext(contextProvider) {
        refreshChat()
    }

    /**
     * The returned Job lets the caller cancel the connection attempt or wait for it.
     */
    override fun startConnection(scope: CoroutineScope): Job = scope.launch {
        connectUser()
    }

    override suspend fun refreshLastSync() {
        // Without an initialized SDK this does nothing, and lastSyncTime keeps its previous value.
        if (!ChatClient.isInitialized) {
            return
        }

        val chatClient = ChatClient.instance()
        // Each call is awaited before the next, so the sync time is recorded only after the socket
        // has reconnected on cleared persistence.
        chatClient.disconnectSocket().await()
        chatClient.clearPersistence().await()
        chatClient.reconnectSocket().await()
        val syncDate = Date.from(Instant.now())
        lastSyncTime.update { syncDate }
    }

    override val state: StateFlow<ChatClientManager.ConnectionState>
        get() = connectionStateFlow

    override fun initClient(s: String) {
        val offlinePluginFactory = StreamOfflinePluginFactory(appContext)
        val statePluginFactory = StreamStatePluginFactory(StatePluginConfig(), appContext)
        // Works with the SDK builder directly; the constructed client is not written to
        // chatClientState here.
        var builder: ChatClient.Builder = ChatClient.Builder(s, appContext)
        builder = builder.logLevel(ChatLogLevel.ALL)

        val config = NotificationConfig(
            pushDeviceGenerators = listOf(FirebasePushDeviceGenerator())
        )

        val notificationHandler = ChatNotificationHandler(application, this, appConfig, contextProvider)
        // Push tokens come from Firebase, and incoming chat notifications go to the handler built
        // above.
        builder.notifications(config, notificationHandler)
        builder.withPlugins(offlinePluginFactory, statePluginFactory)

        builder.build()
    }

    /**
     * After this, client throws and the user flow emits null until a client is stored again.
     */
    override fun clearClient() { chatClientState.update { null } }

    override fun updateConnectionState() {
        val hasConnection = NetworkUtils.isNetworkAvailable(appContext)
        // The checks run in order, so a disabled feature or a false stored flag gives DISABLED
        // even when the device is offline. Being offline wins over a client that is not yet ready.
        connectionState.update {
            if (!chatFeature.isChatEnabled() || !preferencesManager.heavyJobStore.prefs.getBoolean("pref_has_chat", false)) {
                ChatClientManager.ConnectionState.DISABLED
            } else if (!hasConnection) {
                ChatClientManager.ConnectionState.NO_INTERNET_CONNECTION
            } else if (!ChatClient.isInitialized || ChatClient.instance().clientState.initializationState.value != InitializationState.COMPLETE) {
                ChatClientManager.ConnectionState.NO_CHAT_CONNECTION
            } else {
                ChatClientManager.ConnectionState.ACTIVE
            }
        }
    }

    override fun watchChannel(channelCid: String) {
        // The first element of the parsed pair is used as the channel type and the second as the
        // id.
        val parsedCid = channelCid.parseCid()
        val channelType = parsedCid.first
        val channelId = parsedCid.second
        // Does nothing while no client is held.
        chatClientFlow.value?.dismissChannelNotifications(channelType, channelId)
    }

    /**
     * Null clears the channel reported by currentChannelCid.
     */
    override fun setLastCid(p: String?) {
        lastCid = p
    }
}

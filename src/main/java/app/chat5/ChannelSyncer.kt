/*
 * Fetches channels for a queue of pending cids and accumulates them in a state flow. syncChannels
 * waits briefly, then under a mutex queries every pending cid in one request. On success it merges
 * the results into channelsFlow and empties the queue; on failure or with no client, the queue is
 * kept for the next call.
 */
package app.chat5

import app.chat6.ChatClientManager
import app.dispatch.DispatcherHolder
import app.flowutils.FlowUtils
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.result.Result
import java.time.Instant
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ChannelSyncer(
    private val repository: DispatcherHolder,
    private val chatClientManager: ChatClientManager,
) {
    private val clientFlow = chatClientManager.chatClientFlow()
    val chatClient = clientFlow
    val currentUser = chatClientManager.user as Flow<User>

    /**
     * These are the cids still waiting to be fetched, kept in insertion order. After a successful
     * fetch the set is replaced with a fresh one, and only while the mutex is held.
     */
    private var pendingCids = linkedSetOf<String>()
    private val mutex = Mutex()

    private val channelsFlow = MutableStateFlow<Set<Channel>>(emptySet())
    val scope = FlowUtils.readOnly(channelsFlow)

    private val getUser =
        MutableStateFlow<Date?>(Date.from(Instant.ofEpochMilli(0)))

    suspend fun syncChannels() {
        // This delay runs before the lock is taken, so calls made close together queue on the
        // mutex.
        delay(100)
        mutex.withLock {
            // Snapshot of the pending cids
            val snapshot = pendingCids.toList() // immutable copy
            // With no client yet, returning here leaves withLock, which releases the mutex, and
            // keeps every pending cid.
            val client = clientFlow.value ?: return

            val request = QueryChannelsRequest(
                filter = Filters.`in`("cid", snapshot),
                offset = 0,
                limit = pendingCids.size,
                memberLimit = 30,
            )

            val channels = client.queryChannels(request).await()

            when (channels) {
                is Result.Success -> {
                    val fetched = channels.value
                    // Set union keeps channels fetched earlier and skips any fetched channel equal
                    // to one already held.
                    channelsFlow.update { it + fetched }
                    pendingCids = linkedSetOf() // everything fetched, clear pending
                }

                is Result.Failure -> {
                    // Pending cids are kept as they are
                }
            }
        }
    }
}

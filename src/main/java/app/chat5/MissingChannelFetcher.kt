/*
 * Queues a channel id that is not yet in channelsFlow and starts one sync for a batch of such ids.
 * The repository mutex is held across the lookup and the add, so concurrent callers cannot both
 * see an empty queue.
 */
package app.chat5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class MissingChannelFetcher(private val ownerRepository: ChannelSyncer, private val requestedCid: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ownerRepository.mutex.withLock {
            val found = ownerRepository.channelsFlow.value.any { it.cid == requestedCid }
            if (!found) {
                // Only the id that finds pendingCids empty launches syncChannels. Ids arriving
                // while it is non-empty just join it, and a cid already in channelsFlow is never
                // queued.
                val shouldTrigger = ownerRepository.pendingCids.isEmpty()
                ownerRepository.pendingCids.add(requestedCid)

                if (shouldTrigger) {
                    scope.launch {
                        MissingChannelRefresh(ownerRepository).refresh()
                    }
                }
            }
        }
    }

    private class MissingChannelRefresh(private val repository: ChannelSyncer) {
        suspend fun refresh() {
            repository.syncChannels()
        }
    }

}

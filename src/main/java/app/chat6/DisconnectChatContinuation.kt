/*
 * Disconnects the current client without flushing persistence, and returns false when there is no
 * client or the call fails.
 */
package app.chat6

import io.getstream.result.Result

internal suspend fun ChatClientManagerImpl.disconnectChat(): Boolean {
    val cc = chatClientFlow.value ?: return false
    return cc.disconnect(flushPersistence = false)
        .await() is Result.Success
}

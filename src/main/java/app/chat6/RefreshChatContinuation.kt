/*
 * Runs the async refresh on contextProvider under the manager's mutex, only when chat is enabled
 * and pref_has_chat is set.
 */
package app.chat6

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal suspend fun ChatClientManagerImpl.refreshChat() {
    mutex.withLock {
        if (chatFeature.isChatEnabled() && preferencesManager.heavyJobStore.prefs.getBoolean("pref_has_chat", false)) {
            withContext(contextProvider) {
                refreshChatAsync()
            }
        }
    }
}

package app.chat5

/**
 * Reloads the connected chat client's user data.
 */
internal suspend fun ChatActivityRepositoryImpl.refreshUser() {
    // Does nothing when no client is connected; the three loads run in order, each awaited.
    chatClientState.value?.let { chatClient ->
        chatClient.loadUserProfile().await()
        chatClient.syncChannels().await()
        chatClient.reloadUserState().await()
    }
}

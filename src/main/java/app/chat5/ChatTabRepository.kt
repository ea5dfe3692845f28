package app.chat5

import io.getstream.chat.android.client.ChatClient

/**
 * The chat client the new-channel screens create their channels with.
 */
class ChatTabRepository(val chatClient: ChatClient)

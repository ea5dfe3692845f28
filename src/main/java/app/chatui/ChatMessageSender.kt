package app.chatui

import io.getstream.chat.android.compose.viewmodel.messages.MessageComposerViewModel

/** Holds the composer the message screen sends through. */
class ChatMessageSender(val composer: MessageComposerViewModel)

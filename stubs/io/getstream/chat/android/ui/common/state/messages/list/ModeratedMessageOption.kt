/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.common.state.messages.list.ModeratedMessageOption,
 * which no registry serves: the choices for a message the moderation held back.
 */
package io.getstream.chat.android.ui.common.state.messages.list

sealed class ModeratedMessageOption

object SendAnyway : ModeratedMessageOption()

object EditMessage : ModeratedMessageOption()

object DeleteMessage : ModeratedMessageOption()

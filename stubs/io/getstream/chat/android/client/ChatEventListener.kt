/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.ChatEventListener (not
 * served): what a client's subscribeFor hands each event of the types it was asked for.
 */
package io.getstream.chat.android.client

import io.getstream.chat.android.client.events.ChatEvent

fun interface ChatEventListener<EventT : ChatEvent> {
    fun onEvent(event: EventT)
}

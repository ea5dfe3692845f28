/*
 * Listens for client events and, for a ChatEvent or ChannelEvent, re-queries that channel by cid
 * into the shared ChatStateStore; other events are ignored.
 */
package app.chat5

import client.ChatClient
import client.ChatEventListener
import event.ChannelEvent
import event.ChannelEventBase
import event.ChatEvent

class ChannelEventListener(val handler: ChatStateStore, val controller: ChatClient) :
    ChatEventListener {
    override fun onEvent(event: ChannelEventBase) {
        when (event) {
            is ChatEvent -> queryChannelByCid(handler, controller, event.cid)
            is ChannelEvent -> queryChannelByCid(handler, controller, event.cid)
            else -> {}
        }
    }
}

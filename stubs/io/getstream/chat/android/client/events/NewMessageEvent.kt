/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.events.NewMessageEvent (not
 * served): a message was sent to the channel [cid].
 */
package io.getstream.chat.android.client.events

import io.getstream.chat.android.models.Message
import java.util.Date

class NewMessageEvent(createdAt: Date, cid: String, val message: Message) : ChatEvent("message.new", createdAt, cid)

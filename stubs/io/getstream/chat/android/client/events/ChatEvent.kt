/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.events.ChatEvent (not
 * served): one event of the stand-in chat server, by type ("message.new", ...), with its time and
 * the channel it happened in.
 */
package io.getstream.chat.android.client.events

import java.util.Date

open class ChatEvent(val type: String, val createdAt: Date, val cid: String)

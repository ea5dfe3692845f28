/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.ChannelMute (not served):
 * a channel the user has muted.
 */
package io.getstream.chat.android.models

data class ChannelMute(val user: User?, val channel: Channel)

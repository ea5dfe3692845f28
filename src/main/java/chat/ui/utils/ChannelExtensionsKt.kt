/*
 * Extensions on Channel that build a display title with the current user and fixed string
 * resources, and read the muted flag from extra data.
 */
package chat.ui.utils

import android.content.Context
import channels.ChannelNames
import io.getstream.chat.android.models.Channel
import app.theme.Container

public fun Channel.channelTitle(context: Context): String {
    val currentUser = Container.currentUserProvider.getCurrentUser();
    return ChannelNames.getDisplayName(this, context, currentUser,
        R.string.cmsi_one_one_chat_title, R.string.cmsi_group_chat_title, R.string.cmsi_mpd_chat_title,
        2131886091, R.string.channel_list_message_empty)
}

public fun Channel.isMuted(): Boolean {
    // A missing or null "mutedChannel" entry gives false; a value that is not a Boolean makes the
    // cast throw.
    return extraData["mutedChannel"] as Boolean? ?: false
}

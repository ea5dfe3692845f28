/*
 * One callback class does three jobs, chosen by kind: setting the user on a channel list header,
 * writing a boolean into a sender controller's toggle state, or running a refresh action.
 */
package app.channellist

import app.refresh.RefreshAction
import app.sender.ChatMessageSender
import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.feature.channels.header.ChannelListHeaderView

/** Shared one-argument callback; [kind] selects what is done with [target]. */
class ChannelListUpdateHandler(val kind: Int, val target: Any) : Function1<Any?, Unit> {

    /**
     * Always builds kind 2, so the refresh branch runs with the header as the target.
     */
    constructor(header: RefreshAction, tag: String) : this(2, header)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null user is skipped, so the header keeps the user it last showed.
                val user = value as User?
                if (user != null) {
                    (target as ChannelListHeaderView).setUser(user)
                }
            }
            1 -> {
                // The target must be a ChatMessageSender. A null value fails this non-null cast.
                val flag = value as Boolean
                (target as ChatMessageSender).controller.toggleState.value = flag
            }
            else -> (target as RefreshAction).run()
        }
    }
}

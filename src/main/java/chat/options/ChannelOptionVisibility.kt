/*
 * Two private predicate objects supply the defaults: one accepts every channel, the other only
 * channels whose own capabilities contain "delete-channel". Each is handed, together with a
 * factory object, to a WrappedDelegate that backs a private property, and the two getters return
 * those properties.
 */
package chat.options

import app.ui.actions2.WrappedDelegate
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView.ChannelOptionVisibilityPredicate

/**
 * Options visibility. Default is: [isMoreOptionsVisible] - always visible. [isDeleteOptionVisible]
 * - visible if the channel has the "delete-channel" capability.
 */
class ChannelOptionVisibility : ChannelOptionsSource {

    private var isMoreOptionsVisible: ChannelOptionVisibilityPredicate by WrappedDelegate(ChatPane, alwaysVisible)
    private var isDeleteOptionVisible: ChannelOptionVisibilityPredicate by WrappedDelegate(LazyPredicateFactory, deleteCapability)

    private object alwaysVisible : ChannelOptionVisibilityPredicate {
        override fun invoke(channel: Channel): Boolean {
            return true
        }
    }

    private object deleteCapability : ChannelOptionVisibilityPredicate {
        override fun invoke(channel: Channel): Boolean {
            // The match is on the exact capability string, so a channel with an empty capability
            // list hides the delete option.
            return channel.ownCapabilities.contains("delete-channel")
        }
    }

    override fun getMoreOptionsVisibility(): ChannelOptionVisibilityPredicate {
        return isMoreOptionsVisible
    }
    override fun getDeleteOptionVisibility(): ChannelOptionVisibilityPredicate {
        return isDeleteOptionVisible
    }
}

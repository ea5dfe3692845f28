/*
 * Accepts each user callback and does nothing with it.
 */
package app.chat.callbacks

import io.getstream.chat.android.models.User
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView

class NoOpUserListener : ChannelListView.l_2 {
    override fun a(user: User) {
    }
}

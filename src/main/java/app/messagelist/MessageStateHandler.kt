/*
 * Applies a message mode change to a message list fragment. For SnapAnnotInfo it passes the mode's
 * message to activeThread and sets that mode on the controller. For Normal it passes null there,
 * sets Normal and calls leaveThread.
 */
package app.messagelist

import app.composer.ConnectionStateHolder
import io.getstream.chat.android.ui.feature.messages.MessageListFragment

class MessageStateHandler(val fragment: MessageListFragment) : Function1<ConnectionStateHolder, Unit> {
    override fun invoke(mode: ConnectionStateHolder) {
        when (mode) {
            is ConnectionStateHolder.SnapAnnotInfo -> {
                fragment.v0.value.activeThread.i(mode.message)
                // The mode is rebuilt with null as its second value, so whatever the incoming mode
                // carried there is not passed on.
                fragment.f0().controller.setMessageMode(ConnectionStateHolder.SnapAnnotInfo(mode.message, null))
            }
            is ConnectionStateHolder.Normal -> {
                fragment.v0.value.activeThread.i(null)
                val controller = fragment.f0().controller
                controller.setMessageMode(ConnectionStateHolder.Normal)
                // This runs after the mode is set back to Normal.
                controller.leaveThread()
            }
            else -> {}
        }
    }
}

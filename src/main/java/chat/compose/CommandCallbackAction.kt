package chat.compose

import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.Message

/** Function0 wrapper that calls a callback with a stored command (kind 0) or message (other kinds). */
class CommandCallbackAction(private val kind: Int, private val callback: (Any) -> Unit, private val item: Any) : Function0<Unit> {
    /**
     * kind picks the cast; an item of the other type throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> callback(item as Command)
            else -> callback(item as Message)
        }
    }
}

/*
 * Lambda object whose `$id` picks its job: id 0 maps a Channel to its cid, and any other id tags a
 * semantics receiver as "details_tab" and returns Unit.
 */
package app.chat5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import io.getstream.chat.android.models.Channel

class ChannelCidOrTabMapper(
    private val `$id`: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Stays null only on the cid branch, which returns early instead.
        var result : Any? = null
        when (`$id`) {
            0 -> {
                val channel = p1 as Channel
                val it = channel
                return it.cid
            }

            else -> {
                val it = p1 as SemanticsPropertyReceiver
                it.testTag = "details_tab"
                result = Unit
            }
        }

        return result
    }
}

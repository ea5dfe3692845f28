package app.chat5

import androidx.collection.LongSparseArray
import app.chatui.MessageController
import app.dao.IncidentDaoImpl
import io.getstream.chat.android.models.Message

/**
 * `$id` 0 upserts a Message into the controller's messages; any other `$id` loads related entries
 * for the given map.
 */
class MessageFunction (
    private val receiver: Any,
    private val `$id`: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        var result: Any? = null

        when (`$id`) {
            0 -> {
                val message = p1 as Message
                (receiver as MessageController)
                    .messages
                    .upsert(message, true)
                result = Unit
            }
            else -> {
                // The unchecked cast fails only on use, not here.
                val indices = p1 as LongSparseArray<Int>
                (receiver as IncidentDaoImpl).loadFormSectionSortOrders(indices)
                result = Unit
            }
        }

        return result
    }
}

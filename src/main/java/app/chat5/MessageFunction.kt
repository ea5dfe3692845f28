/*
 * Function object that, whatever its `$id`, casts its receiver to an incident DAO and loads
 * form-section sort orders for the given sparse array, returning Unit.
 */
package app.chat5

import androidx.collection.LongSparseArray
import app.dao.IncidentDaoImpl

/**
 * Loads related entries for the given map.
 */
class MessageFunction (
    private val receiver: Any,
    private val `$id`: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        var result: Any? = null

        // The when has only an else branch, so `$id` never changes the result.
        when (`$id`) {
            else -> {
                val indices = p1 as LongSparseArray<Int>
                (receiver as IncidentDaoImpl).loadFormSectionSortOrders(indices)
                result = Unit
            }
        }

        return result
    }
}

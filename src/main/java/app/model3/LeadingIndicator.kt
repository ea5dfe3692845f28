/*
 * Describes one indicator of a business unit with an order and an active flag, and its private
 * name is read only through Named's getName.
 */
package app.model3

import common.Named
import java.io.Serializable

data class LeadingIndicator(
    val id: Long,
    val guid: String,
    private val name: String,
    val description: String?,
    val businessUnitId: Long,
    val itemOrder: Int,
    val isActive: Boolean
):Named, Serializable {
    override fun getName(): String {
        return name
    }
}

package app.model3

/**
 * An item of a form definition as the safety DAO stores it; items are matched by guid on upsert.
 */
data class InspectedItem(
    val id: Long,

    val guid: String,

    val name: String,

    val hidden: Boolean,

    val itemOrder: Int,

    val displayInEmail: Boolean,

    val active: Boolean
)

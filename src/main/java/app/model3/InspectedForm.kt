package app.model3

/**
 * A form definition as the safety DAO stores it; forms are matched by guid on upsert.
 */
data class InspectedForm(
    val id: Long,

    val guid: String,

    val name: String,

    val type: Type,

    val hidden: Boolean,

    val formOrder: Int,

    val hasItems: Boolean
) {
    /** The kind of form; forms of one kind are deleted together for a job. */
    enum class Type
}

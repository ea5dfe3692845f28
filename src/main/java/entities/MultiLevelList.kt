package entities

/**
 * A two-level list question of an incident form.
 */
class MultiLevelList {

    /** A two-level list answer as its JSON holds it: the parent value, then the child value under it. */
    data class Selection(
        val parentValue: String?,
        val childValue: String?,
    )
}

/*
 * Immutable phrase record keyed by guid, with optional job, business unit, type, sort, parent and
 * active fields.
 */
package app.model3

data class NoteIndexPhrases(
    val guid: String,
    val jobID: Long?,
    val businessUnitID: Long?,
    val code: String,
    val description: String,
    val type: String?,
    val sort: Long?,
    val parentGUID: String?,
    val active: Boolean?,
)

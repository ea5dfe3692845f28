/*
 * Pairs a row ID with its note text. As a data class, it compares by value.
 */
package app.dao

data class UpdateEntityNoteIndexNote(
    val ID: Long,
    val Note: String,
)

/*
 * Room row holding a code, description, note and guid under an id the caller supplies.
 */
package app.model3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EntityNoteIndexPhraseJoin")
data class EntityNoteIndexPhraseJoin(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val code: String,
    val description: String,
    val note: String,
    val guid: String
)

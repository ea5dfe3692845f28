/*
 * Room result pairing a time card with the coded entities whose buid equals the card's id.
 */
package app.timecard

import androidx.room.Embedded
import androidx.room.Relation
import app.model3.CodedEntity

data class TimeCardWithJobs(
    @Embedded val cyroLia: app.model3.CyroLia,
    @Relation(
        entity = CodedEntity::class,
        parentColumn = "id",
        entityColumn = "buid"
    )
    val jobs: List<CodedEntity>
)

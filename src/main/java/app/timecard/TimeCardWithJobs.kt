package app.timecard

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A time card with the jobs whose buid matches the card's id.
 */
data class TimeCardWithJobs(
    @Embedded val cyroLia: app.model3.CyroLia,
    @Relation(
        entity = Job::class,
        parentColumn = "id",
        entityColumn = "buid"
    )
    val jobs: List<Job>
)

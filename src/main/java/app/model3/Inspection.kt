/*
 * Holds one inspection of a piece of equipment by an operator for a job on a date, with its note,
 * send, deletion, PDF and schedule fields. The secondary constructor fills every field not passed
 * in with an empty or false value. The nested records each pair the nullable id with a single
 * field, so that one value can be carried apart from the full inspection.
 */
package app.model3

import java.time.LocalDate

/**
 * sentDate is the only var, so it can be changed on an existing instance; every other change needs
 * copy().
 */
data class Inspection(
    val id:              Long?,
    val jobId:           Long,
    val date:            LocalDate,
    val formId:          Long,
    val note:            String,
    var sentDate:        Long,
    val creationTime:    Long,
    val guid:            String,
    val equipmentId:     Long,
    val operatorId:      Long,
    val deleted:         Boolean,
    val readyToSend:     Boolean,
    val pdfFileName:     String?,
    val isScheduled:     Boolean,
    val isScheduledForJob: Boolean,
    val scheduleGuid:    String?,
    val scheduleScope:   Long,
    val hasStarted:      Boolean
) {
    /**
     * Builds a record with a null id, an empty note, zero sentDate and scheduleScope, no PDF or
     * schedule guid, and every flag false except hasStarted, which the caller supplies.
     */
    constructor(
        jobId:        Long,
        date:         LocalDate,
        formId:       Long,
        creationTime: Long,
        guid:         String,
        equipmentId:  Long,
        operatorId:   Long,
        hasStarted:   Boolean
    ):                this(
        id                = null,
        jobId             = jobId,
        date              = date,
        formId            = formId,
        note              = "",
        sentDate          = 0,
        creationTime      = creationTime,
        guid              = guid,
        equipmentId       = equipmentId,
        operatorId        = operatorId,
        deleted           = false,
        readyToSend       = false,
        pdfFileName       = null,
        isScheduled       = false,
        isScheduledForJob = false,
        scheduleGuid      = null,
        scheduleScope     = 0,
        hasStarted        = hasStarted
    )

    /**
     * Like the three records below it, this one holds only the id and one field of an inspection.
     */
    data class NoteRecord(
        val id:        Long?,
        val note:      String
    )

    data class OperatorRecord(
        val id:         Long?,
        val operatorId: Long
    )

    data class JobRecord(
        val id:       Long?,
        val jobId:    Long
    )

    data class EquipmentRecord(
        val id:          Long?,
        val equipmentId: Long
    )
}

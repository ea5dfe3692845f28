/*
 * Models an incident record, plus small types that each pair a Long id with one or a few of the
 * record's fields. Incident fills its identifiers and recording time from defaults, so only jobId,
 * businessUnitId and recorderId must be passed. The nested types hold no logic; as data classes
 * they get value equality, copy and destructuring.
 */
package app.model3

import java.time.Clock
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Each construction that omits guid or recordedIncidentGuid draws a new random UUID, and
 * recordedGmtDate reads the UTC clock. Two instances built from the same explicit arguments
 * therefore differ under equals. copy keeps the existing values rather than drawing new ones.
 */
data class Incident(
    val id: Long? = null,
    val guid: String? = UUID.randomUUID().toString(),
    val recordedIncidentGuid: String? = UUID.randomUUID().toString(),
    val requestId: String? = null,
    val jobId: Long?,
    val location: String? = null,
    val personInChargeId: Long? = null,
    val personInChargePhone: String? = null,
    val personInChargeEmail: String? = null,
    val personMostFamiliarId: Long? = null,
    val personMostFamiliarPhone: String? = null,
    val personMostFamiliarEmail: String? = null,
    val recordedGmtDate: OffsetDateTime? = OffsetDateTime.now(Clock.systemUTC()),
    val incidentGmtDate: OffsetDateTime? = null,
    val reportedGmtDate: OffsetDateTime? = null,
    val isActive: Boolean = true,
    val readyToSend: Boolean = false,
    val sentDate: OffsetDateTime? = null,
    val businessUnitId: Long,
    val recorderId: Long?,
    val description: String? = null,
    val note: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null
) {
    data class Job(
        val id: Long,
        val jobId: Long
    )

    /**
     * incidentGmtDate is non-null here, though it is nullable on Incident.
     */
    data class IncidentDate(
        val id: Long,
        val incidentGmtDate: OffsetDateTime
    )

    data class ReportedDate(
        val id: Long,
        val reportedGmtDate: OffsetDateTime?
    )

    /**
     * Every construction that omits requestId gets a fresh random UUID, so reusing a request id
     * means passing it explicitly.
     */
    data class ReadyToSend(
        val id: Long,
        val readyToSend: Boolean = true,
        val requestId: String = UUID.randomUUID().toString()
    )

    /**
     * Unlike ReadyToSend, readyToSend defaults to false and requestId to null, while sentDate has
     * no default.
     */
    data class Sent(
        val id: Long,
        val readyToSend: Boolean = false,
        val sentDate: OffsetDateTime,
        val requestId: String? = null
    )

    data class Zip(
        val id: Long,
        val zip: String
    )

    data class Country(
        val id: Long,
        val country: String
    )

    data class City(
        val id: Long,
        val city: String
    )

    data class State(
        val id: Long,
        val state: String
    )

    data class Address1(
        val id: Long,
        val address1: String
    )

    data class Address2(
        val id: Long,
        val address2: String
    )

    data class Note(
        val id: Long,
        val note: String
    )

    /**
     * The field is named incidentDescription here, not description as on Incident.
     */
    data class Description(
        val id: Long,
        val incidentDescription: String
    )

    data class PersonInChargeId(
        val id: Long,
        val personInChargeId: Long?
    )

    data class PersonInChargePhone(
        val id: Long,
        val personInChargePhone: String?
    )

    data class PersonInChargeEmail(
        val id: Long,
        val personInChargeEmail: String?
    )

    data class PersonMostFamiliarId(
        val id: Long,
        val personMostFamiliarId: Long?
    )

    data class PersonMostFamiliarPhone(
        val id: Long,
        val personMostFamiliarPhone: String?
    )

    data class PersonMostFamiliarEmail(
        val id: Long,
        val personMostFamiliarEmail: String?
    )

    /**
     * Groups the three person-most-familiar fields that the preceding types carry one at a time.
     */
    data class PersonMostFamiliar(
        val id: Long,
        val personMostFamiliarId: Long?,
        val personMostFamiliarPhone: String?,
        val personMostFamiliarEmail: String?
    )

    data class Location(
        val id: Long,
        val location: String
    )
}

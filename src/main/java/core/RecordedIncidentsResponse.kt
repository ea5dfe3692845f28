/*
 * Models the safety service's list of recorded incidents for Gson, which maps each JSON key
 * through its SerializedName annotation. The Kotlin property names can change freely, but the
 * annotation strings must match what the service sends. The nested Incident and Address types hold
 * each incident and the place where it happened.
 */
package core

import com.google.gson.annotations.SerializedName

/**
 * The recorded incidents of a business unit as the safety service lists them. Dates are ISO local
 * date-times in UTC; people and the job are given by their codes.
 */
data class RecordedIncidentsResponse(
    @SerializedName("Incidents") val incidents: List<Incident>?,
) {
    /**
     * Gson fills fields without calling this constructor, so the non-null types are not enforced.
     * If IncidentDate, ReportedDate or ModifiedDate is missing, that String is null despite its
     * type, and a missing Closed reads as false.
     */
    data class Incident(
        @SerializedName("IncidentId") val incidentId: String?,
        @SerializedName("IncidentNumber") val incidentNumber: String?,
        @SerializedName("JobCode") val jobCode: String?,
        @SerializedName("Description") val description: String?,
        @SerializedName("ReportedByCode") val reportedByCode: String?,
        @SerializedName("IncidentType") val incidentType: String?,
        @SerializedName("Severity") val severity: String?,
        @SerializedName("SupervisorCode") val supervisorCode: String?,
        @SerializedName("Status") val status: String?,
        @SerializedName("Category") val category: String?,
        @SerializedName("IncidentDate") val incidentDate: String,
        @SerializedName("ReportedDate") val reportedDate: String,
        @SerializedName("ModifiedDate") val modifiedDate: String,
        @SerializedName("Closed") val closed: Boolean,
        @SerializedName("ClosedDate") val closedDate: String?,
        @SerializedName("CreatedByCode") val createdByCode: String?,
        @SerializedName("Notes") val notes: String?,
        @SerializedName("CorrectiveAction") val correctiveAction: String?,
        @SerializedName("Address") val address: Address?,
    )

    /**
     * Every part is nullable, and an incident that has no Address key gets address null rather
     * than an empty Address.
     */
    data class Address(
        @SerializedName("AddressLine1") val addressLine1: String?,
        @SerializedName("AddressLine2") val addressLine2: String?,
        @SerializedName("City") val city: String?,
        @SerializedName("State") val state: String?,
        @SerializedName("PostalCode") val postalCode: String?,
        @SerializedName("Country") val country: String?,
    )
}

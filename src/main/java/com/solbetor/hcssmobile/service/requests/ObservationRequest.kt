package com.solbetor.hcssmobile.service.requests

import android.os.Parcel
import android.os.Parcelable
import com.solbetor.hcssmobile.api.models.Attachment2
import q8.b_2

/**
 * The b_2 keys play no part in the Parcel layout below, which depends only on the order of writes
 * and reads.
 */
data class ObservationRequest(
    @b_2("SubmittedDate") private val submittedDate: String,
    @b_2("ObservationDate") private val observationDate: String,
    @b_2("ObservationSentiment") private val observationSentiment: String,
    @b_2("Cause") private val cause: String,
    @b_2("Type") private val type: String,
    @b_2("ObservationDescription") private val description: String?,
    @b_2("Severity") private val severity: Int,
    @b_2("RecorderName") private val recorderName: String?,
    @b_2("RecorderEmail") private val recorderEmail: String?,
    @b_2("JobID") private val jobId: String,
    @b_2("UTCOffsetMinutes") private val utcOffsetMinutes: Int,
    @b_2("ForemanID") private val foremanId: String,
    @b_2("BusinessUnitID") private val businessUnitId: String,
    @b_2("RequestID") private val requestId: String,
    @b_2("Attachments") private val attachments: List<Attachment2>
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly; a Parcel carries no field names, so
     * swapping two writes shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(submittedDate)
            writeString(observationDate)
            writeString(observationSentiment)
            writeString(cause)
            writeString(type)
            writeString(description)
            writeInt(severity)
            writeString(recorderName)
            writeString(recorderEmail)
            writeString(jobId)
            writeInt(utcOffsetMinutes)
            writeString(foremanId)
            writeString(businessUnitId)
            writeString(requestId)
            // The count goes first so the reader knows how many Attachment2 records follow; an
            // empty list writes just 0.
            writeInt(attachments.size)
            attachments.forEach { it.writeToParcel(dest, flags) }
        }

    }

    companion object CREATOR : Parcelable.Creator<ObservationRequest> {
        override fun createFromParcel(parcel: Parcel): ObservationRequest = with(parcel) {
            // Kotlin evaluates named arguments in the order they are written, so the order of this
            // list is the read order.
            ObservationRequest(
                submittedDate = readString(),
                observationDate = readString(),
                observationSentiment = readString(),
                cause = readString(),
                type = readString(),
                description = readString(),
                severity = readInt(),
                recorderName = readString(),
                recorderEmail = readString(),
                jobId = readString(),
                utcOffsetMinutes = readInt(),
                foremanId = readString(),
                businessUnitId = readString(),
                requestId = readString(),
                attachments = MutableList((readInt())) { Attachment2.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ObservationRequest?> = arrayOfNulls(size)
    }
}

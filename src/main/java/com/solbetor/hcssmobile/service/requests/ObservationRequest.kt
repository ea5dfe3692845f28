/*
 * Carries one observation submission, which Gson can serialize under its SerializedName keys and
 * which can be passed between Android components as a Parcelable. writeToParcel writes fourteen
 * scalar fields in a fixed order, then the attachment count, then each attachment's own parcel
 * form. CREATOR reads that same sequence back into a new instance. The write order and the read
 * order must stay in lockstep, because a Parcel holds no field names and a shifted read would put
 * values into the wrong fields.
 */
package com.solbetor.hcssmobile.service.requests

import android.os.Parcel
import android.os.Parcelable
import com.solbetor.hcssmobile.api.models.Attachment2
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys play no part in the Parcel layout below, which depends only on the order of writes
 * and reads.
 */
data class ObservationRequest(
    @SerializedName("SubmittedDate") private val submittedDate: String,
    @SerializedName("ObservationDate") private val observationDate: String,
    @SerializedName("ObservationSentiment") private val observationSentiment: String,
    @SerializedName("Cause") private val cause: String,
    @SerializedName("Type") private val type: String,
    @SerializedName("ObservationDescription") private val description: String?,
    @SerializedName("Severity") private val severity: Int,
    @SerializedName("RecorderName") private val recorderName: String?,
    @SerializedName("RecorderEmail") private val recorderEmail: String?,
    @SerializedName("JobID") private val jobId: String,
    @SerializedName("UTCOffsetMinutes") private val utcOffsetMinutes: Int,
    @SerializedName("ForemanID") private val foremanId: String,
    @SerializedName("BusinessUnitID") private val businessUnitId: String,
    @SerializedName("RequestID") private val requestId: String,
    @SerializedName("Attachments") private val attachments: List<Attachment2>
) : Parcelable {
    /**
     * Returns 0, so this object reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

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
            // The count comes before the attachments so that createFromParcel knows how many
            // Attachment2 records to read. For example, two attachments are written as 2 followed
            // by two records, and an empty list is written as just 0.
            writeInt(attachments.size)
            attachments.forEach { it.writeToParcel(dest, flags) }
        }

    }

    companion object CREATOR : Parcelable.Creator<ObservationRequest> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site. So the order
         * of these lines, not the parameter names, decides which parcel value each field gets, and
         * reordering them would scramble the fields.
         */
        override fun createFromParcel(parcel: Parcel): ObservationRequest = with(parcel) {
            // MutableList runs its init lambda once per index, in order, and each call consumes
            // one Attachment2 record through Attachment2.CREATOR. A count of 0 gives an empty list
            // and reads nothing more.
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

        /**
         * Required by Parcelable.Creator; it gives an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<ObservationRequest?> = arrayOfNulls(size)
    }
}

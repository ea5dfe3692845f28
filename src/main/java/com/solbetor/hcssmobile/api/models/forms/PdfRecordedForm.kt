/*
 * Holds one recorded form with its PDF attachment details, parsed from capitalized JSON keys and
 * passed between Android components as a Parcelable. There are no nested lists, so writeToParcel
 * and CREATOR handle twelve flat fields that must stay in the same order on both sides. toString,
 * equals and hashCode are also written out over all twelve fields, giving the class value
 * semantics. A new field has to be added to all five places, or two objects could compare equal
 * while differing in it.
 */
package com.solbetor.hcssmobile.api.models.forms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One recorded form with the details of its PDF attachment.
 */
class PdfRecordedForm(
    @SerializedName("JobID")                  val jobGuid                : String,
    @SerializedName("RecorderID")             val recorderGuid           : String,
    @SerializedName("FormID")                 val formGuid               : String,
    @SerializedName("ForemanCode")            val foremanCode            : String,
    @SerializedName("FormDate")               val formDate               : String,
    @SerializedName("SubmittedDate")          val submittedDate          : String,
    @SerializedName("UTCOffsetMinutes")       val utcOffsetMinutes       : Int,
    @SerializedName("CreatedByApplication")   val createdByApplication   : Long,
    @SerializedName("FormName")               val formName               : String,
    @SerializedName("AttachmentUrl")          val attachmentUrl          : String,
    @SerializedName("AttachmentName")         val attachmentName         : String,
    @SerializedName("AttachmentFileSize")     val attachmentFileSize     : Long
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Dates are kept as strings and written unchanged; utcOffsetMinutes goes as an Int and the
     * other two numbers as Longs.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jobGuid)
        dest.writeString(recorderGuid)
        dest.writeString(formGuid)
        dest.writeString(foremanCode)
        dest.writeString(formDate)
        dest.writeString(submittedDate)
        dest.writeInt(utcOffsetMinutes)
        dest.writeLong(createdByApplication)
        dest.writeString(formName)
        dest.writeString(attachmentUrl)
        dest.writeString(attachmentName)
        dest.writeLong(attachmentFileSize)
    }

    /**
     * Prints every field by name in constructor order, including attachmentUrl, ending with
     * attachmentFileSize.
     */
    override fun toString(): String =
        "PdfRecordedForm(" +
            "jobGuid=$jobGuid, " +
            "recorderGuid=$recorderGuid, " +
            "formGuid=$formGuid, " +
            "foremanCode=$foremanCode, " +
            "formDate=$formDate, " +
            "submittedDate=$submittedDate, " +
            "utcOffsetMinutes=$utcOffsetMinutes, " +
            "createdByApplication=$createdByApplication, " +
            "formName=$formName, " +
            "attachmentUrl=$attachmentUrl, " +
            "attachmentName=$attachmentName, " +
            "attachmentFileSize=$attachmentFileSize" +
            ")"

    /**
     * Compares all twelve fields with structural equality and returns false at the first mismatch;
     * the same reference returns true at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PdfRecordedForm) return false
        if (jobGuid               != other.jobGuid                ) return false
        if (recorderGuid          != other.recorderGuid           ) return false
        if (formGuid              != other.formGuid               ) return false
        if (foremanCode           != other.foremanCode            ) return false
        if (formDate              != other.formDate               ) return false
        if (submittedDate         != other.submittedDate          ) return false
        if (utcOffsetMinutes      != other.utcOffsetMinutes       ) return false
        if (createdByApplication  != other.createdByApplication   ) return false
        if (formName              != other.formName               ) return false
        if (attachmentUrl         != other.attachmentUrl          ) return false
        if (attachmentName        != other.attachmentName         ) return false
        if (attachmentFileSize    != other.attachmentFileSize     ) return false
        return true
    }

    /**
     * Folds the same twelve fields that equals checks with the multiply-by-31 pattern, so equal
     * objects give equal hashes; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = jobGuid.hashCode()
        result = 31 * result + recorderGuid.hashCode()
        result = 31 * result + formGuid.hashCode()
        result = 31 * result + foremanCode.hashCode()
        result = 31 * result + formDate.hashCode()
        result = 31 * result + submittedDate.hashCode()
        // Int.hashCode is the value itself, so an offset of -300 adds -300 at this step.
        result = 31 * result + utcOffsetMinutes.hashCode()
        result = 31 * result + createdByApplication.hashCode()
        result = 31 * result + formName.hashCode()
        result = 31 * result + attachmentUrl.hashCode()
        result = 31 * result + attachmentName.hashCode()
        result = 31 * result + attachmentFileSize.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<PdfRecordedForm> {
        /**
         * Every string field is non-null, so each readString is forced with !!, which throws if a
         * null string is met; the Int and Longs are read at the positions where they were written.
         */
        override fun createFromParcel(parcel: Parcel) = PdfRecordedForm(
            jobGuid                = parcel.readString()!!,
            recorderGuid           = parcel.readString()!!,
            formGuid               = parcel.readString()!!,
            foremanCode            = parcel.readString()!!,
            formDate               = parcel.readString()!!,
            submittedDate          = parcel.readString()!!,
            utcOffsetMinutes       = parcel.readInt(),
            createdByApplication   = parcel.readLong(),
            formName               = parcel.readString()!!,
            attachmentUrl          = parcel.readString()!!,
            attachmentName         = parcel.readString()!!,
            attachmentFileSize     = parcel.readLong()
        )

        /**
         * Supplies typed arrays for the Parcelable machinery; every entry starts as null.
         */
        override fun newArray(size: Int): Array<PdfRecordedForm?> = arrayOfNulls(size)
    }
}

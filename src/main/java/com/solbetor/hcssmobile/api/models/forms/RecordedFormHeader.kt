/*
 * Holds the header of a recorded form, mapped from its JSON field names through Gson annotations,
 * and carries it between Android components as a Parcelable. writeToParcel writes the ten fields
 * in declaration order, and CREATOR.createFromParcel reads them back in that same order, so a
 * change to either method needs the matching change in the other. The two dates travel through
 * Java serialization, and the two flags travel as ints.
 */
package com.solbetor.hcssmobile.api.models.forms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class RecordedFormHeader(
    @SerializedName("id")
    val guid: String,
    @SerializedName("recorderID")
    val recorderId: String,
    @SerializedName("formDate")
    val formDate: OffsetDateTime,
    @SerializedName("submittedDate")
    val submittedDate: OffsetDateTime,
    @SerializedName("formName")
    val formName: String?,
    @SerializedName("formID")
    val formId: String?,
    @SerializedName("jobID")
    val jobMasterGuid: String,
    @SerializedName("applicationEnum")
    val applicationEnum: String,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("isSigned")
    val isSigned: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RecordedFormHeader> {
        override fun createFromParcel(parcel: Parcel): RecordedFormHeader {
            // Reads must follow the write order exactly. The !! reads throw if a field that cannot
            // be null comes back null. formName and formId are read without !! because they are
            // allowed to be null.
            return RecordedFormHeader(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as OffsetDateTime,
                parcel.readSerializable() as OffsetDateTime,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecordedFormHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guid)
        parcel.writeString(recorderId)
        parcel.writeSerializable(formDate)
        parcel.writeSerializable(submittedDate)
        parcel.writeString(formName)
        parcel.writeString(formId)
        parcel.writeString(jobMasterGuid)
        parcel.writeString(applicationEnum)
        // Each flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isSigned) 1 else 0)
    }

    /**
     * A value of 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}

/*
 * Holds one template record read by Gson from the JSON keys named in each @SerializedName, and
 * lets it pass between Android components as a Parcelable. A parcel stores no field names, so
 * writeToParcel and the nested creator must handle the ten fields in the same order and with the
 * same encodings.
 */
package com.solbetor.hcssmobile.service.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JhaTemplateResponse (

    @SerializedName("Id")
    val id: String,

    @SerializedName("TemplateCategoryId")
    val templateCategoryId: String,

    @SerializedName("FormNumber")
    val formNumber: String,

    @SerializedName("MeetingSubjectId")
    val meetingSubjectId: String?,

    @SerializedName("Name")
    val name: String,

    @SerializedName("Note")
    val note: String,

    @SerializedName("ShowControl")
    val showControl: Boolean,

    @SerializedName("ShowHazard")
    val showHazard: Boolean,

    @SerializedName("ShowSteps")
    val showSteps: Boolean,

    @SerializedName("IsActive")
    val isActive: Boolean

) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special-object flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six strings go first, then the four flags as ints (1 for true, 0 for false). The creator
     * reads back in exactly this order.
     */
    override fun writeToParcel(parcelSink: Parcel, flags: Int) {
        parcelSink.writeString(this.id)
        parcelSink.writeString(this.templateCategoryId)
        parcelSink.writeString(this.formNumber)
        // meetingSubjectId is the only nullable field; a null written here is read back as null.
        parcelSink.writeString(this.meetingSubjectId)
        parcelSink.writeString(this.name)
        parcelSink.writeString(this.note)
        parcelSink.writeInt(if (this.showControl) 1 else 0)
        parcelSink.writeInt(if (this.showHazard) 1 else 0)
        parcelSink.writeInt(if (this.showSteps) 1 else 0)
        parcelSink.writeInt(if (this.isActive) 1 else 0)
    }

    class JhaTemplateResponseCreator : Parcelable.Creator<JhaTemplateResponse?> {
        /**
         * Reads in write order. Every string except meetingSubjectId is asserted with !!, so a
         * null there throws NullPointerException. Any nonzero int becomes true.
         */
        override fun createFromParcel(parcelSource: Parcel): JhaTemplateResponse? {
            return JhaTemplateResponse(
                id = parcelSource.readString()!!,
                templateCategoryId = parcelSource.readString()!!,
                formNumber = parcelSource.readString()!!,
                meetingSubjectId = parcelSource.readString(),
                name = parcelSource.readString()!!,
                note = parcelSource.readString()!!,
                showControl = parcelSource.readInt() != 0,
                showHazard = parcelSource.readInt() != 0,
                showSteps = parcelSource.readInt() != 0,
                isActive = parcelSource.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<JhaTemplateResponse?> {
            // The slots stay null until filled, which is why the element type is nullable.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JhaTemplateResponse?> = JhaTemplateResponseCreator()
    }

}

/*
 * Holds one inspection template as read by Gson, which maps the PascalCase JSON keys through
 * SerializedName and the id field by its own name. It is also Parcelable, so it can travel in
 * Intents and Bundles. writeToParcel and createFromParcel must handle the eight fields in the same
 * order and with the same types.
 */
package com.solbetor.hcssmobile.inspections.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Template used to create new inspections
 *
 * [id] -> Local id of the template
 *
 * [guid] -> Server assigned id for template
 */
data class InspectionTemplate constructor(
    val id: Long,
    @SerializedName("Guid") val guid: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Type") val type: String,
    @SerializedName("IsActive") val active: Boolean,
    @SerializedName("SortOrder") val sortOrder: Long,
    @SerializedName("IsEquipmentType") val isEquipment: Boolean,
    @SerializedName("IsFree") val isFree: Boolean
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InspectionTemplate> = object : Parcelable.Creator<InspectionTemplate> {
            override fun createFromParcel(parcel: Parcel): InspectionTemplate {
                // Reads follow the write order exactly, and the !! calls throw if a string came
                // back null.
                return InspectionTemplate(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<InspectionTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(guid)
        dest.writeString(name)
        dest.writeString(type)
        // Booleans are written as 1 or 0 and read back as != 0.
        dest.writeInt(if (active) 1 else 0)
        dest.writeLong(sortOrder)
        dest.writeInt(if (isEquipment) 1 else 0)
        dest.writeInt(if (isFree) 1 else 0)
    }
}

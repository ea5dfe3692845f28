/*
 * Holds one link between an equipment record and an inspection form, plus a deletion flag. Gson
 * maps it to the JSON fields id, equipmentId, inspectionFormId and isDeleted, and Android can pass
 * it in a Parcel. writeToParcel and Creator.createFromParcel must keep the same field order.
 * equals, hashCode and toString all cover the same four fields.
 */
package app.equipment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * guid is private, so outside this class only equals, hashCode, toString and the parcel methods
 * expose it.
 */
public class EquipmentInspectionFormBody(
    @SerializedName("id")
    private val guid: String,
    @SerializedName("equipmentId")
    public val equipmentGuid: String,
    @SerializedName("inspectionFormId")
    public val inspectionFormGuid: String,
    @SerializedName("isDeleted")
    public val isDeleted: Boolean
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EquipmentInspectionFormBody) {
            return false
        }
        if (this.guid != other.guid) {
            return false
        }
        if (this.equipmentGuid != other.equipmentGuid) {
            return false
        }
        if (this.inspectionFormGuid != other.inspectionFormGuid) {
            return false
        }
        if (this.isDeleted != other.isDeleted) {
            return false
        }
        return true
    }

    /**
     * Uses the usual 31-multiplier mix over the same four fields that equals compares, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = guid.hashCode()
        result = 31 * result + equipmentGuid.hashCode()
        result = 31 * result + inspectionFormGuid.hashCode()
        result = 31 * result + isDeleted.hashCode()
        return result
    }

    override fun toString(): String {
        return "EquipmentInspectionFormBody(guid=${this.guid}, equipmentGuid=" +
            "${this.equipmentGuid}, inspectionFormGuid=" +
            "${this.inspectionFormGuid}, isDeleted=" +
            "${this.isDeleted})"
    }

    /**
     * The order is guid, equipmentGuid, inspectionFormGuid, then isDeleted as 1 or 0;
     * createFromParcel reads the fields back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(guid)
            writeString(equipmentGuid)
            writeString(inspectionFormGuid)
            writeInt(if (isDeleted) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<EquipmentInspectionFormBody> {
        /**
         * Each !! throws if a string reads back as null, for example from a parcel not written by
         * writeToParcel. Any nonzero int becomes isDeleted = true.
         */
        override fun createFromParcel(parcel: Parcel): EquipmentInspectionFormBody {
            return EquipmentInspectionFormBody(
                guid = parcel.readString()!!,
                equipmentGuid = parcel.readString()!!,
                inspectionFormGuid = parcel.readString()!!,
                isDeleted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EquipmentInspectionFormBody?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EquipmentInspectionFormBody> = Creator()
    }
}

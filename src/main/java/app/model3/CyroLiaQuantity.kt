/*
 * Immutable quantity record that Android can pass between components as a Parcel. writeToParcel
 * flattens the fields in a fixed order, and CyroLiaQuantityCreator rebuilds the record by reading
 * them back in that same order. Any added or reordered field must therefore change in both places.
 * Each nullable number is preceded by an int flag so that null survives the round trip.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class CyroLiaQuantity(
    val _id: Long?,
    val timeCardId: Long,
    val costCodeId: Long,
    val position: Long,
    val quantity: Float?,
    val privateNote: String?,
    val inspectorNote: String?,
    val rework: Boolean,
    val tm: Boolean,
    val tagGuid: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means null and nothing follows; flag 1 means the long comes next.
        if (_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(_id)
        }

        dest.writeLong(timeCardId)
        dest.writeLong(costCodeId)
        dest.writeLong(position)

        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(quantity)
        }

        dest.writeString(privateNote)
        dest.writeString(inspectorNote)
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (rework) 1 else 0)
        dest.writeInt(if (tm) 1 else 0)
        dest.writeString(tagGuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyroLiaQuantity> = CyroLiaQuantityCreator()
    }

    class CyroLiaQuantityCreator : Parcelable.Creator<CyroLiaQuantity> {
        override fun createFromParcel(parcel: Parcel): CyroLiaQuantity {
            return CyroLiaQuantity(
                _id = if (parcel.readInt() == 0) null else parcel.readLong(),
                timeCardId = parcel.readLong(),
                costCodeId = parcel.readLong(),
                position = parcel.readLong(),
                quantity = if (parcel.readInt() == 0) null else parcel.readFloat(),
                privateNote = parcel.readString(),
                inspectorNote = parcel.readString(),
                rework = parcel.readInt() != 0,
                tm = parcel.readInt() != 0,
                tagGuid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CyroLiaQuantity?> {
            return arrayOfNulls(size)
        }
    }
}

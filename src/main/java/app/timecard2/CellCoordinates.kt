/*
 * Identifies one grid cell by a quantity id and a resource id, so it can serve as a map key and
 * pass through a Parcel. The creator reads the two longs in the order writeToParcel writes them,
 * quantity first. Swapping the order on either side would swap the two ids.
 */
package app.timecard2

import android.os.Parcel
import android.os.Parcelable

class CellCoordinates(val quantityId: Long, val resourceId: Long): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellCoordinates) return false

        if (quantityId != other.quantityId) return false
        if (resourceId != other.resourceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: ids (1, 2) hash to 31*1+2 = 33, while (2, 1) hash to 63.
        var result = quantityId.hashCode()
        result = 31 * result + resourceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CellCoordinates(quantityId=$quantityId, resourceId=$resourceId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(quantityId)
        dest.writeLong(resourceId)
    }

    companion object {
        @JvmField val CREATOR = CellCoordinatesCreator()
    }

    class CellCoordinatesCreator : Parcelable.Creator<CellCoordinates> {
        override fun createFromParcel(source: Parcel): CellCoordinates {
            return CellCoordinates(
                source.readLong(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<CellCoordinates?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one analysis row that Gson fills from JSON through the SerializedName keys, and lets that
 * row move between Android components as a Parcelable. writeToParcel and AnalysisRecordCreator
 * must handle the eleven fields in the same order, because a Parcel stores values by position and
 * carries no field names. Equality and hashing look only at the cost code. Two rows with the same
 * code but different quantities therefore count as one in sets and as the same map key.
 */
package com.solbetor.hcssmobile.ixnotia.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AnalysisRecord(
        @SerializedName("CostCode") val costCode: String,
        @SerializedName("BudgetQuantity") val budgetQuantity: Double,
        @SerializedName("IsTM") private val isTm: Boolean,
        @SerializedName("Unit") val unit: String,
        @SerializedName("ActualQuantity") val actualQuantity: Double,
        @SerializedName("ExpectedValue") val expectedValue: Double,
        @SerializedName("ActualValue") val actualValue: Double,
        @SerializedName("Variance") val variance: Double,
        @SerializedName("PercentComplete") val percentComplete: Double,
        @SerializedName("ToDateTimecardID") private val toDateTimeCardId: String,
        @SerializedName("ToDateTimecardRevision") private val toDateTimeCardRevision: Int
)  : Parcelable {

    /**
     * Returns 0 because the parcel holds only strings, doubles and ints, and no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Records are identified by their cost code alone.
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is AnalysisRecord) {
            return false
        } else if (costCode == other.costCode) {
            return true
        }
        return false
    }

    /**
     * Hashes only costCode to match equals, so records that are equal always land in the same hash
     * bucket.
     */
    override fun hashCode(): Int {
        return costCode.hashCode()
    }

    /**
     * Includes the private fields, which only this method and the parcel code read.
     */
    override fun toString(): String {
        return ("AnalysisRecord("
                + "costCode=" + costCode
                + ", budgetQuantity=" + budgetQuantity
                + ", isTm=" + isTm
                + ", unit=" + unit
                + ", actualQuantity=" + actualQuantity
                + ", expectedValue=" + expectedValue
                + ", actualValue=" + actualValue
                + ", variance=" + variance
                + ", percentComplete=" + percentComplete
                + ", toDateTimeCardId=" + toDateTimeCardId
                + ", toDateTimeCardRevision=" + toDateTimeCardRevision
                + ")")
    }


    /**
     * Each write here has a matching read at the same position in createFromParcel; reordering or
     * adding a field on only one side shifts every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(costCode)
        dest.writeDouble(budgetQuantity)
        // The boolean is stored as an int, 1 for true and 0 for false, and it is read back as true
        // for any non-zero value.
        dest.writeInt(if (isTm) 1 else 0)
        dest.writeString(unit)
        dest.writeDouble(actualQuantity)
        dest.writeDouble(expectedValue)
        dest.writeDouble(actualValue)
        dest.writeDouble(variance)
        dest.writeDouble(percentComplete)
        dest.writeString(toDateTimeCardId)
        dest.writeInt(toDateTimeCardRevision)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for it when rebuilding the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnalysisRecord> = AnalysisRecordCreator()
    }

    class AnalysisRecordCreator() : Parcelable.Creator<AnalysisRecord> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them; each !! throws if a
         * string came back null.
         */
        override fun createFromParcel(parcel: Parcel): AnalysisRecord = AnalysisRecord(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt()
        )

        /**
         * Returns an array of nulls that the framework fills in itself.
         */
        override fun newArray(size: Int): Array<AnalysisRecord?> {
            return arrayOfNulls(size)
        }
    }
}

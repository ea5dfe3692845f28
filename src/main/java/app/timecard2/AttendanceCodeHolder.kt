/*
 * Holds an attendance code with optional regular, overtime and double-time hours, and lets it
 * travel through an Android Parcel. Equality and hashing cover all four fields, so holders with
 * the same code and hours are interchangeable in sets and maps. writeToParcel and the creator must
 * stay in step: the code is written first, then the three hours in order, and createFromParcel
 * reads them back in that same order.
 */
package app.timecard2

import android.os.Parcel
import android.os.Parcelable
import app.timecard.AttendanceCodeBase

class AttendanceCodeHolder(
    val attendanceCode: AttendanceCodeBase,
    var regularHours: Double?,
    var overtimeHours: Double?,
    var doubleTimeHours: Double?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttendanceCodeHolder) return false

        // The code is compared with AttendanceCodeBase's own equals, and a null hours value equals
        // only another null.
        if (attendanceCode != other.attendanceCode) return false
        if (regularHours != other.regularHours) return false
        if (overtimeHours != other.overtimeHours) return false
        if (doubleTimeHours != other.doubleTimeHours) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attendanceCode.hashCode()
        // A null hours value adds 0, the same as 0.0 does, because 0.0 hashes to 0; equals still
        // tells the two apart.
        result = 31 * result + (regularHours?.hashCode() ?: 0)
        result = 31 * result + (overtimeHours?.hashCode() ?: 0)
        result = 31 * result + (doubleTimeHours?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AttendanceCodeHolder(mAttendanceCode=$attendanceCode, mRegularHours=$regularHours, " +
                "mOvertimeHours=$overtimeHours, mDoubleTimeHours=$doubleTimeHours)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(attendanceCode, flags)
        // writeValue is used instead of writeDouble so that null hours survive the round trip.
        dest.writeValue(regularHours)
        dest.writeValue(overtimeHours)
        dest.writeValue(doubleTimeHours)
    }

    companion object {
        @JvmField val CREATOR = AttendanceCodeHolderCreator()
    }

    class AttendanceCodeHolderCreator : Parcelable.Creator<AttendanceCodeHolder> {
        override fun createFromParcel(source: Parcel): AttendanceCodeHolder {
            // The !! makes a parcel holding a null code throw here; as? turns a null or non-Double
            // hours value into null instead of throwing.
            return AttendanceCodeHolder(
                source.readParcelable(AttendanceCodeBase::class.java.classLoader)!!,
                source.readValue(Double::class.java.classLoader) as? Double,
                source.readValue(Double::class.java.classLoader) as? Double,
                source.readValue(Double::class.java.classLoader) as? Double
            )
        }

        override fun newArray(size: Int): Array<AttendanceCodeHolder?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Names a date, a job and a foreman by GUIDs, serialized under Gson field names and passed through
 * a Parcel.
 */
package jobs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class MyFieldDateJobForeman(
    @SerializedName("date")
    val date: LocalDate,
    @SerializedName("jobGuid")
    val jobGuid: String,
    @SerializedName("foremanGuid")
    val foremanGuid: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel: date, then job GUID, then foreman
     * GUID.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(date)
        dest.writeString(jobGuid)
        dest.writeString(foremanGuid)
    }

    companion object CREATOR : Parcelable.Creator<MyFieldDateJobForeman> {
        /**
         * A null string read from the parcel throws NullPointerException through the !! operator.
         */
        override fun createFromParcel(parcel: Parcel) = MyFieldDateJobForeman(
            parcel.readSerializable() as LocalDate, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MyFieldDateJobForeman>(size)
    }
}

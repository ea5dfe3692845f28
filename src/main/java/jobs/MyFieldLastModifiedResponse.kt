/*
 * Pairs a date, job and foreman request with its last-modified time, and writes both into one
 * Parcel.
 */
package jobs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class MyFieldLastModifiedResponse(
    @SerializedName("request")
    val request: MyFieldDateJobForeman,
    @SerializedName("lastModified")
    val lastModified: OffsetDateTime,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The request's fields are written inline with no marker, so createFromParcel must read
        // them first through the request's CREATOR.
        request.writeToParcel(dest, flags)
        // The timestamp follows as a Serializable and is cast back to OffsetDateTime on read.
        dest.writeSerializable(lastModified)
    }

    companion object CREATOR : Parcelable.Creator<MyFieldLastModifiedResponse> {
        override fun createFromParcel(parcel: Parcel) = MyFieldLastModifiedResponse(
            MyFieldDateJobForeman.CREATOR.createFromParcel(parcel), parcel.readSerializable() as OffsetDateTime
        )

        override fun newArray(size: Int) = arrayOfNulls<MyFieldLastModifiedResponse>(size)
    }
}

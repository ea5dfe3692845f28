/*
 * Wraps an IncidentPostBody so Gson reads and writes it under the IncidentRoot key. Parceling
 * delegates entirely to the body, which is written and rebuilt through its own CREATOR.
 */
package app.incident2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IncidentPostBodyWrapper(
    @SerializedName("IncidentRoot")
    val body: IncidentPostBody
) : Parcelable {
    /**
     * writeToParcel adds no wrapper fields, so reading starts directly at the body's data.
     */
    constructor(parcel: Parcel) : this(
        IncidentPostBody.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        body.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncidentPostBodyWrapper> {
        override fun createFromParcel(parcel: Parcel): IncidentPostBodyWrapper {
            return IncidentPostBodyWrapper(parcel)
        }

        override fun newArray(size: Int): Array<IncidentPostBodyWrapper?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an option read from JSON through Gson's serialized names, e.g. the JSON id lands in guid.
 * It is made Parcelable by hand, so writeToParcel and CREATOR must keep the same order of guid,
 * name and description.
 */
package app.model.leading

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeadingIndicatorOption(
    @SerializedName("id") val guid: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeadingIndicatorOption> {
            override fun createFromParcel(parcel: Parcel) = LeadingIndicatorOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LeadingIndicatorOption>(size)
        }
    }
}

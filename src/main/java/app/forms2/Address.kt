/*
 * Postal address model that Gson fills from JSON through capitalised keys and that is passed
 * between Android components as a Parcelable. writeToParcel writes the six strings in a fixed
 * order, and the private Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package app.forms2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Address (
    @SerializedName("Address1") val address1: String,
    @SerializedName("Address2") val address2: String,
    @SerializedName("City") val city: String,
    @SerializedName("State") val state: String,
    @SerializedName("Zip") val zip: String,
    @SerializedName("Country") val country: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readString is forced non-null, so a parcel holding a null string throws
     * NullPointerException here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(country)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }
}

/*
 * Models one preference entry: a name, an optional business unit ID and two values, mapped from
 * PascalCase JSON keys. It is parceled as four strings in declaration order. Only businessUnitId
 * is nullable, so it is the only one of the four values a parcel may carry as null.
 */
package com.solbetor.hcssmobile.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeavyJobPreference
(
        @SerializedName("PrefName")
        val prefName: String,

        @SerializedName("BusinessUnitID")
        val businessUnitId: String?,

        @SerializedName("PrefValue1")
        val pref1: String,

        @SerializedName("PrefValue2")
        val pref2: String
) : Parcelable
{
        // The first, third and fourth reads use !!, so a null name or value in the parcel throws
        // NullPointerException. A null unit ID from the second read is kept.
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!) {
        }

        // The write order must mirror the parcel constructor's read order, or each value lands in
        // the next field.
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(prefName)
                dest.writeString(businessUnitId)
                dest.writeString(pref1)
                dest.writeString(pref2)
        }

        override fun describeContents(): Int {
                return 0
        }

        // The Android framework finds this by the name CREATOR; newArray returns an array of nulls
        // sized as asked.
        companion object CREATOR : Parcelable.Creator<HeavyJobPreference> {
                override fun createFromParcel(parcel: Parcel): HeavyJobPreference {
                        return HeavyJobPreference(parcel)
                }

                override fun newArray(size: Int): Array<HeavyJobPreference?> {
                        return arrayOfNulls(size)
                }
        }

}

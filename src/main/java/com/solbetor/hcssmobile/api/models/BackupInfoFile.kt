/*
 * Carries the user name, company and app strings of a backup, mapped from lowercase JSON keys and
 * parceled in field order. Every field is nullable, so missing values rebuild as nulls instead of
 * failing.
 */
package com.solbetor.hcssmobile.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BackupInfoFile(
        @SerializedName("userName")
        val userName: String?,

        @SerializedName("company")
        val company: String?,

        @SerializedName("app")
        val app: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel: userName, company, app. Changing one side alone
     * shifts every value into the wrong field.
     */
    constructor (parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(company)
        dest.writeString(app)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework locates this by the name CREATOR when unparceling; newArray returns a
     * null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<BackupInfoFile> {
        override fun createFromParcel(parcel: Parcel): BackupInfoFile {
            return BackupInfoFile(parcel)
        }

        override fun newArray(size: Int): Array<BackupInfoFile?> {
            return arrayOfNulls(size)
        }
    }
}

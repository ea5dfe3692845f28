/*
 * Job photo record that implements Parcelable so it can travel in Android parcels. The parcel
 * constructor reads the ten fields in exactly the order writeToParcel writes them, so any change
 * to one list must be made to the other. The nullable id and readyToSend go through writeValue and
 * readValue, so a null survives the round trip.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val id: Long?,
    val jobId: Long,
    var date: String,
    var lastSyncTimeStamp: Long,
    var lastEditTimeStamp: Long,
    val readyToSend: Boolean?,
    var contentUri: String,
    var contentUriAnnotations: String?,
    var storageUrl: String?,
    var notes: String?
): Parcelable {

    /**
     * A null date or contentUri is read back as an empty string, because those properties are
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeLong(jobId)
        parcel.writeString(date)
        parcel.writeLong(lastSyncTimeStamp)
        parcel.writeLong(lastEditTimeStamp)
        parcel.writeValue(readyToSend)
        parcel.writeString(contentUri)
        parcel.writeString(contentUriAnnotations)
        parcel.writeString(storageUrl)
        parcel.writeString(notes)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Android
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            return Photo(parcel)
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Photo record stored by Room that can also be passed between Android components as a Parcelable.
 * writeToParcel writes the seven fields in a fixed order and AssociatedPhotoCreator reads them
 * back in that same order, so the two must change together. The secondary constructor makes an
 * unsynced row with a null id, a zero sync time and no remoteUri.
 */
package app.model3

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class AssociatedPhoto(

  @PrimaryKey(true) val _id: Long?,
  var associatedId: Long,
  val associationEnum: Long,
  val contentUri: String,
  val lastEditTimeStamp: Long,
  val lastSyncTimeStamp: Long,
  var remoteUri: String?

) : Parcelable, Serializable {

  /**
   * A new, unsent photo of what associationId names (associationType is its AssociationType
   * number), last edited at modified.
   */
  constructor(associationId: Long, associationType: Int, contentUri: String, modified: Long) :
    this(null, associationId, associationType.toLong(), contentUri, modified, 0L, null)

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeValue keeps a null id intact; the creator's readValue and as? cast turn it back into
    // null.
    parcel.writeValue(_id)
    parcel.writeLong(associatedId)
    parcel.writeLong(associationEnum)
    parcel.writeString(contentUri)
    parcel.writeLong(lastEditTimeStamp)
    parcel.writeLong(lastSyncTimeStamp)
    parcel.writeString(remoteUri)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<AssociatedPhoto> = AssociatedPhotoCreator()
  }

  /**
   * lastSyncTimeStamp defaults to the moment the Sent is built.
   */
  data class Sent(
    val _id: Long,
    val remoteUri: String,
    val lastSyncTimeStamp: Long = System.currentTimeMillis()
  )

  class AssociatedPhotoCreator : Parcelable.Creator<AssociatedPhoto> {

    override fun createFromParcel(parcel: Parcel): AssociatedPhoto {
      // A null contentUri read from the parcel becomes an empty string.
      return AssociatedPhoto(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()
      )
    }

    override fun newArray(length: Int): Array<out AssociatedPhoto?> = arrayOfNulls(length)
  }
}

/*
 * Holds the image content string sent to upload a profile photo, named imageContent in JSON, and
 * carries it through a Parcel as a single string.
 */
package dalnolio.commands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class ProfilePhotoUploadRequest(@SerializedName("imageContent") val imageContent: String) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(imageContent)
	}

	public class ProfilePhotoUploadRequestCreator : Parcelable.Creator<ProfilePhotoUploadRequest> {
		/**
		 * Reads back the one string writeToParcel stored; !! throws if that slot held null.
		 */
		public override fun createFromParcel(source: Parcel): ProfilePhotoUploadRequest = ProfilePhotoUploadRequest(source.readString()!!)

		public override fun newArray(size: Int): Array<out ProfilePhotoUploadRequest?> = arrayOfNulls(size)
	}

	public companion object {
		@JvmField
		public val CREATOR: Parcelable.Creator<ProfilePhotoUploadRequest> = ProfilePhotoUploadRequestCreator()
	}
}

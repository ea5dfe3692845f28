/*
 * Models the JSON reply that carries profile photos (a version string plus a list of user id and
 * photo URL pairs) and lets it travel through an Android Parcel. Each level writes its fields
 * straight into the same parcel instead of as a nested parcelable. The outer write therefore calls
 * Data's write, and the outer creator calls Data's creator at that same point. Data in turn writes
 * a count and then each Item, and every reader must consume fields in exactly the order its writer
 * produced them.
 */
package dalnolio.commands

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class ProfilePhotoResponse(@SerializedName("apiVersion") val apiVersion: String, @SerializedName("data") val data: Data) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(apiVersion)
		// Data's fields follow apiVersion in the stream with no marker, so the creator must read
		// the string first and then hand the parcel to Data.CREATOR.
		data.writeToParcel(dest, flags)
	}

	public class ProfilePhotoResponseCreator : Parcelable.Creator<ProfilePhotoResponse> {
		/**
		 * !! throws on a null string; the writer only stores the non-null apiVersion at this
		 * position.
		 */
		public override fun createFromParcel(source: Parcel): ProfilePhotoResponse = ProfilePhotoResponse(source.readString()!!, Data.CREATOR.createFromParcel(source))

		public override fun newArray(size: Int): Array<out ProfilePhotoResponse?> = arrayOfNulls(size)
	}

	public companion object {
		@JvmField
		public val CREATOR: Parcelable.Creator<ProfilePhotoResponse> = ProfilePhotoResponseCreator()
	}

	public data class Data(@SerializedName("items") val items: List<Item>) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			// The size goes first so the creator knows how many items to read; an empty list
			// writes just 0.
			dest.writeInt(items.size)
			items.forEach {
				it.writeToParcel(dest, flags)
			}
		}

		public class DataCreator : Parcelable.Creator<Data> {
			public override fun createFromParcel(source: Parcel): Data {
				// Items are stored as a count followed by each parcelled item
				val count = source.readInt()
				// With a count of 0 the loop below never runs and Data gets an empty list; a
				// negative count from a corrupted parcel makes this constructor throw
				// IllegalArgumentException.
				val items = ArrayList<Item>(count)
				repeat(count) {
					items.add(Item.CREATOR.createFromParcel(source))
				}
				return Data(items)
			}

			public override fun newArray(size: Int): Array<out Data?> = arrayOfNulls(size)
		}

		public companion object {
			@JvmField
			public val CREATOR: Parcelable.Creator<Data> = DataCreator()
		}

		public data class Item(@SerializedName("userId") val userId: String, @SerializedName("photoUrl") val photoUrl: String) : Parcelable {
			override fun describeContents(): Int {
				return 0
			}

			override fun writeToParcel(dest: Parcel, flags: Int) {
				// ItemCreator reads the two strings back in this same order, so swapping them here
				// would swap userId and photoUrl on read.
				dest.writeString(userId)
				dest.writeString(photoUrl)
			}

			public class ItemCreator : Parcelable.Creator<Item> {
				public override fun createFromParcel(source: Parcel): Item = Item(source.readString()!!, source.readString()!!)

				public override fun newArray(size: Int): Array<out Item?> = arrayOfNulls(size)
			}

			public companion object {
				@JvmField
				public val CREATOR: Parcelable.Creator<Item> = ItemCreator()
			}
		}
	}
}

/*
 * Describes a typed group of dropdown items parsed from JSON and carries it between Android
 * components as a Parcelable. writeToParcel writes the type, then the item count, then each Item
 * inline through Item's own writeToParcel. createFromParcel reads that same sequence and passes
 * each slice of the parcel to Item.createFromParcel, so the parcel layouts of the two classes must
 * stay in step.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DropDownGroup(
    @SerializedName("type")
    val type: String,
    @SerializedName("items")
    val items: List<Item>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DropDownGroup> {
        override fun createFromParcel(parcel: Parcel): DropDownGroup {
            val type = parcel.readString()!!
            // The stored count sizes the list and bounds the loop. With 3 items, three id, name
            // and description triples follow in the parcel.
            val count = parcel.readInt()
            val items = ArrayList<Item>(count)
            // Items follow their count back to back, without per-item markers
            for (i in 0 until count) {
                items.add(Item.createFromParcel(parcel))
            }
            return DropDownGroup(type, items)
        }

        override fun newArray(size: Int): Array<DropDownGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The count must come before the items so the reader knows how many to read. A count of 0
        // writes no items and reads back an empty list.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Item(
        @SerializedName("id")
        val guid: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Arguments are evaluated left to right, so the three reads fill guid, name and
                // description in the order they were written. A null in any of them throws.
                return Item(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(guid)
            parcel.writeString(name)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}

/*
 * Holds an attachment's name, MIME type and optional URL, read from the JSON keys AttachmentName,
 * MimeType and AttachmentUrl. It can be passed between Android components as a Parcelable, written
 * and read as three strings in that order.
 */
package com.solbetor.hcssmobile.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Attachment2(@field:SerializedName("AttachmentName") private val attachmentName: String,
    @field:SerializedName("MimeType") private val mimeType: String,
    @field:SerializedName("AttachmentUrl") private val attachmentUrl: String?) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A null name or type in the parcel makes !!
     * throw NullPointerException, while the URL may stay null.
     */
    private constructor(parcel: Parcel) : this(
            (parcel.readString()!!), (
            parcel.readString()!!), (
            parcel.readString())) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(attachmentName)
        dest.writeString(mimeType)
        dest.writeString(attachmentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up this companion by the name CREATOR to rebuild instances;
     * newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Attachment2> {
        override fun createFromParcel(parcel: Parcel): Attachment2 {
            return Attachment2(parcel)
        }

        override fun newArray(size: Int): Array<Attachment2?> {
            return arrayOfNulls(size)
        }
    }

}

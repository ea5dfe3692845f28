/*
 * Holds setup data that Gson decodes from the keys named in SerializedName: one list of template
 * categories and three lists of checkbox categories, each of which holds its own checkbox items.
 * Every nested class is a Parcelable with its own writeToParcel and CREATOR pair. A parent writes
 * each child list as an Int count followed by the children, which write themselves. The top-level
 * CREATOR reads the four lists back in the same order they were written, so the write and read
 * sides must change together.
 */
package com.solbetor.hcssmobile.service.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JhaSetupResponse(
    @SerializedName("Categories") val templateCategories: List<JhaTemplateCategory>,
    @SerializedName("PPE") val ppeCategories: List<JhaCheckboxCategory>,
    @SerializedName("PrimaryHazards") val hazardCategories: List<JhaCheckboxCategory>,
    @SerializedName("AdditionalAssessments") private val assessmentCategories: List<JhaCheckboxCategory>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four lists go out in a fixed order: template, PPE, hazard, then assessment.
     * createFromParcel reads them in that same order. The inner with(list) blocks only add a
     * receiver; writeInt still resolves to dest, because List has no writeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest){
        with(templateCategories) {
            writeInt(templateCategories.size)
            templateCategories.forEach { it.writeToParcel(dest, flags) }
        }
        with(ppeCategories) {
            writeInt(ppeCategories.size)
            ppeCategories.forEach { it.writeToParcel(dest, flags) }
        }
        with(hazardCategories) {
            writeInt(hazardCategories.size)
            hazardCategories.forEach { it.writeToParcel(dest, flags) }
        }
        with(assessmentCategories) {
            writeInt(assessmentCategories.size)
            assessmentCategories.forEach { it.writeToParcel(dest, flags) }
        }
    }

    /**
     * Its parcel layout is four strings followed by isActive stored as an Int.
     */
    data class JhaTemplateCategory(
        @SerializedName("Id") val id: String,
        @SerializedName("BusinessUnitId") private val businessUnitId: String,
        @SerializedName("MeetingTopicId") val meetingTopicId: String,
        @SerializedName("Name") val name: String,
        @SerializedName("IsActive") val isActive: Boolean
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(id)
                writeString(businessUnitId)
                writeString(meetingTopicId)
                writeString(name)
                // A Parcel has no boolean here, so the flag is stored as 1 or 0. The reader treats
                // any nonzero value as true.
                writeInt(if (isActive) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<JhaTemplateCategory> {
            override fun createFromParcel(parcel: Parcel): JhaTemplateCategory {
                return with(parcel) {
                    JhaTemplateCategory(
                        id = readString(),
                        businessUnitId = readString(),
                        meetingTopicId = readString(),
                        name = readString(),
                        isActive = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<JhaTemplateCategory?> = arrayOfNulls(size)
        }
    }

    /**
     * Its parcel layout is three strings, order, isActive as an Int, and then the item count and
     * the items. The nested items make a JhaCheckboxCategory variable in length.
     */
    data class JhaCheckboxCategory(
        @SerializedName("Id") val id: String,
        @SerializedName("BusinessUnitId") private val businessUnitId: String,
        @SerializedName("Name") val name: String,
        @SerializedName("Order") val order: Int,
        @SerializedName("IsActive") val isActive: Boolean,
        @SerializedName("Items") val items: List<JhaCheckboxItem>
    ): Parcelable {
        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
            writeString(id)
            writeString(businessUnitId)
            writeString(name)
            writeInt(order)
            writeInt(if (isActive) 1 else 0)
            // Three items, for example, are written as 3 followed by three JhaCheckboxItem
            // records. An empty list is written as just 0.
            writeInt(items.size)
            // Inside with(dest), this is the Parcel, so each item appends to the same stream as
            // its category.
            items.forEach { it.writeToParcel(this, flags) }
        }

        companion object CREATOR : Parcelable.Creator<JhaCheckboxCategory> {
            override fun createFromParcel(parcel: Parcel): JhaCheckboxCategory = with(parcel) {
                 JhaCheckboxCategory(
                     id = readString(),
                     businessUnitId = readString(),
                     name = readString(),
                     order = readInt(),
                     isActive = readInt() != 0,
                     items = MutableList(readInt()) {
                         // Each call consumes exactly one item record, in the order the items were
                         // written.
                         JhaCheckboxItem.createFromParcel(parcel)
                     }
                 )
            }

            override fun newArray(size: Int): Array<JhaCheckboxCategory?> = arrayOfNulls(size)
        }
    }

    /**
     * Its parcel layout is two strings, order, and isActive as 1 or 0. Any change here must be
     * mirrored in its CREATOR.
     */
    data class JhaCheckboxItem(
        @SerializedName("Id") val id: String,
        @SerializedName("Name") val name: String,
        @SerializedName("Order") val order: Int,
        @SerializedName("IsActive") val isActive: Boolean
    ): Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
            writeString(id)
            writeString(name)
            writeInt(order)
            writeInt(if (isActive) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<JhaCheckboxItem> {
            override fun createFromParcel(parcel: Parcel): JhaCheckboxItem = with(parcel) {
                JhaCheckboxItem(
                    id = readString(),
                    name = readString(),
                    order = readInt(),
                    isActive = readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<JhaCheckboxItem?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<JhaSetupResponse> {
        override fun createFromParcel(parcel: Parcel): JhaSetupResponse = with(parcel) {
            // Each list is read into a local before the constructor call, which makes the read
            // order explicit: template, PPE, hazard, then assessment, matching writeToParcel. A
            // count of 0 gives an empty list and moves straight on to the next count.
            val templateCategories = MutableList(readInt()) {
                // Inside with(parcel), this is the Parcel. Every nested read therefore advances
                // the same stream position.
                JhaTemplateCategory.createFromParcel(this)
            }
            val ppeCategories = MutableList(readInt()) {
                JhaCheckboxCategory.createFromParcel(this)
            }
            val hazardCategories = MutableList(readInt()) {
                JhaCheckboxCategory.createFromParcel(this)
            }
            val assessmentCategories = MutableList(readInt()) {
                JhaCheckboxCategory.createFromParcel(this)
            }

            JhaSetupResponse(
                templateCategories = templateCategories,
                ppeCategories = ppeCategories,
                hazardCategories = hazardCategories,
                assessmentCategories = assessmentCategories
            )
        }

        /**
         * Required by Parcelable.Creator; it gives an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<JhaSetupResponse?> = arrayOfNulls(size)
    }
}

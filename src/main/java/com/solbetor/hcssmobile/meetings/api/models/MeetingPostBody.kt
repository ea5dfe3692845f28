/*
 * Models the JSON body for posting a meeting, with Gson's SerializedName mapping each Kotlin
 * property to its wire key, and makes it and its four nested types Parcelable. Each type pairs a
 * private Parcel constructor with writeToParcel, and a Parcel carries no field names, so the
 * constructor must read values in exactly the order and shape writeToParcel wrote them. Lists of
 * nested types are written as a presence flag, a count, then each element's own writeToParcel
 * output. They are rebuilt through that element type's CREATOR. Every property is nullable with a
 * null default, so any of them may be absent.
 */
package com.solbetor.hcssmobile.meetings.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Outer request model; employees, visitors, photos and fill-in forms hold the nested types
 * declared below, and its Parcel layout embeds theirs inline.
 */
data class MeetingPostBody(
    @SerializedName("MeetingTypeId") val meetingTypeGuid: String? = null,
    @SerializedName("MeetingTypeCode") val meetingTypeCode: String? = null,
    @SerializedName("RecordedActivityIds") val recordedActivityIds: List<String>? = null,
    @SerializedName("Subtopics") val subTopics: List<String>? = null,
    @SerializedName("RequestId") val requestId: String? = null,
    @SerializedName("Id") val guid: String? = null,
    @SerializedName("BusinessUnitId") val businessUnitId: String? = null,
    @SerializedName("JobId") val jobId: String? = null,
    @SerializedName("RecorderId") val recorderId: String? = null,
    @SerializedName("MeetingUtcDateTime") val meetingUtcDateTime: String? = null,
    @SerializedName("UtcOffsetMinutes") val utcOffsetMinutes: Int? = null,
    @SerializedName("MeetingDurationMinutes") val meetingDurationMinutes: Int? = null,
    @SerializedName("Notes") val notes: String? = null,
    @SerializedName("SendToHeavyJob") val sendToHeavyJob: Boolean? = null,
    @SerializedName("Employees") val employees: List<Employee>? = null,
    @SerializedName("Visitors") val visitors: List<Attendee>? = null,
    @SerializedName("Photos") val photos: List<Attachment>? = null,
    @SerializedName("FillinForms") val fillInForms: List<FillInForm>? = null,
    @SerializedName("EmailAddresses") val emailAddresses: List<String>? = null,
    @SerializedName("EventId") val eventId: String? = null
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Employee>(size).apply {
                // Pre-sizes the list, then reads exactly size records. For two employees the
                // stream holds 1, 2 and then two Employee records, so createFromParcel runs twice,
                // each consuming one record.
                repeat(size) { add(Employee.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Attendee>(size).apply {
                // Same flag, count and records layout as employees, using Attendee's reader for
                // the visitors list.
                repeat(size) { add(Attendee.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<Attachment>(size).apply {
                // Same layout for photos, using Attachment's reader.
                repeat(size) { add(Attachment.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FillInForm>(size).apply {
                // Same layout for fill-in forms, using FillInForm's reader.
                repeat(size) { add(FillInForm.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList(),
        parcel.readString(),
    )

    /**
     * Writes the twenty properties in constructor order. Adding, removing or reordering a property
     * here without the matching change in the Parcel constructor shifts every later read and
     * corrupts the rest of the object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(meetingTypeGuid)
        dest.writeString(meetingTypeCode)
        // writeStringList handles a null list itself, and createStringArrayList reads that back as
        // null, so no separate presence flag is written.
        dest.writeStringList(recordedActivityIds)
        dest.writeStringList(subTopics)
        dest.writeString(requestId)
        dest.writeString(guid)
        dest.writeString(businessUnitId)
        dest.writeString(jobId)
        dest.writeString(recorderId)
        dest.writeString(meetingUtcDateTime)
        // writeInt cannot carry null, so an Int? becomes a flag plus value. An offset of -300
        // writes 1 then -300, while null writes only 0, and the reader then skips the second read.
        if (utcOffsetMinutes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(utcOffsetMinutes)
        }
        if (meetingDurationMinutes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(meetingDurationMinutes)
        }
        dest.writeString(notes)
        // A Boolean? is a flag plus 1 or 0. True writes 1, 1; false writes 1, 0; null writes 0.
        // The reader maps any nonzero second int to true.
        if (sendToHeavyJob == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sendToHeavyJob) 1 else 0)
        }
        // Null writes 0, but an empty list writes 1 then 0. That way null and empty stay distinct
        // after a round trip.
        if (employees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(employees.size)
            for (employee in employees) {
                // Each element writes its fields inline with no length prefix of its own. The
                // element's Parcel constructor must therefore consume exactly what this wrote, or
                // the next element starts at the wrong position.
                employee.writeToParcel(dest, flags)
            }
        }
        if (visitors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visitors.size)
            for (visitor in visitors) {
                visitor.writeToParcel(dest, flags)
            }
        }
        if (photos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(photos.size)
            for (photo in photos) {
                photo.writeToParcel(dest, flags)
            }
        }
        if (fillInForms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fillInForms.size)
            for (fillInForm in fillInForms) {
                fillInForm.writeToParcel(dest, flags)
            }
        }
        // Written after the four nested lists, so it is read only after all their records have
        // been consumed.
        dest.writeStringList(emailAddresses)
        dest.writeString(eventId)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates a Parcelable's reader through a static field named CREATOR. Naming the
     * companion CREATOR supplies it, and the nested lists are read through the nested types'
     * companions in the same way.
     */
    companion object CREATOR : Parcelable.Creator<MeetingPostBody> {
        override fun createFromParcel(parcel: Parcel): MeetingPostBody {
            return MeetingPostBody(parcel)
        }

        /**
         * Supplies a typed array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<MeetingPostBody?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Attendance entry for one employee. Its Parcel layout is a string, two flag-plus-value
     * booleans, then a string, and it is embedded inline in the outer employees list.
     */
    data class Employee(
        @SerializedName("EmployeeId") val employeeId: String? = null,
        @SerializedName("IsOnSite") val isOnSite: Boolean? = null,
        @SerializedName("AttendedMeeting") val attendedMeeting: Boolean? = null,
        @SerializedName("SignatureUrl") val signatureUrl: String? = null
    ) : Parcelable {

        /**
         * Reads in the same order as writeToParcel below: id, on-site flag, attended flag,
         * signature. The two tri-state booleans each consume one or two ints.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        /**
         * Uses the same tri-state encoding as the outer Boolean? fields, so a null attendance
         * value survives the round trip as null rather than false.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(employeeId)
            if (isOnSite == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isOnSite) 1 else 0)
            }
            if (attendedMeeting == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (attendedMeeting) 1 else 0)
            }
            dest.writeString(signatureUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Called by the outer Parcel constructor once per record in the employees list.
         */
        companion object CREATOR : Parcelable.Creator<Employee> {
            override fun createFromParcel(parcel: Parcel): Employee {
                return Employee(parcel)
            }

            override fun newArray(size: Int): Array<Employee?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Visitor entry. The wire keys AttendedMeeting and VisitorNote map to the shorter Kotlin names
     * attended and note.
     */
    data class Attendee(
        @SerializedName("Name") val name: String? = null,
        @SerializedName("IsOnSite") val isOnSite: Boolean? = null,
        @SerializedName("AttendedMeeting") val attended: Boolean? = null,
        @SerializedName("VisitorNote") val note: String? = null,
        @SerializedName("SignatureUrl") val signatureUrl: String? = null
    ) : Parcelable {

        /**
         * Order must match writeToParcel: name, on-site, attended, note, signature.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
        )

        /**
         * Mirrors Employee's layout except for a leading name instead of an id and an extra
         * trailing note string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            if (isOnSite == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isOnSite) 1 else 0)
            }
            if (attended == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (attended) 1 else 0)
            }
            dest.writeString(note)
            dest.writeString(signatureUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Read once per record in the visitors list.
         */
        companion object CREATOR : Parcelable.Creator<Attendee> {
            override fun createFromParcel(parcel: Parcel): Attendee {
                return Attendee(parcel)
            }

            override fun newArray(size: Int): Array<Attendee?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Photo entry. It holds only strings, and writeString and readString carry null themselves, so
     * no presence flags appear in its layout.
     */
    data class Attachment(
        @SerializedName("AttachmentUrl") val attachmentUrl: String? = null,
        @SerializedName("ThumbnailUrl") val thumbnailUrl: String? = null,
        @SerializedName("MimeType") val mimeType: String? = null,
        @SerializedName("AttachmentName") val attachmentName: String? = null
    ) : Parcelable {

        /**
         * Four string reads in the order written: attachment URL, thumbnail URL, MIME type, name.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Swapping any two writes here would not fail. The values would silently land in the wrong
         * properties on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(attachmentUrl)
            dest.writeString(thumbnailUrl)
            dest.writeString(mimeType)
            dest.writeString(attachmentName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Read once per record in the photos list.
         */
        companion object CREATOR : Parcelable.Creator<Attachment> {
            override fun createFromParcel(parcel: Parcel): Attachment {
                return Attachment(parcel)
            }

            override fun newArray(size: Int): Array<Attachment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Fill-in form entry made of eight nullable strings. It carries its own job and recorder ids
     * separately from the outer body's.
     */
    data class FillInForm(
        @SerializedName("FormId") val formId: String? = null,
        @SerializedName("JobId") val jobId: String? = null,
        @SerializedName("RecorderId") val recorderId: String? = null,
        @SerializedName("ParentId") val parentId: String? = null,
        @SerializedName("FormDate") val formDate: String? = null,
        @SerializedName("SubmittedDate") val submittedDate: String? = null,
        @SerializedName("AttachmentName") val attachmentName: String? = null,
        @SerializedName("AttachmentUrl") val attachmentUrl: String? = null
    ) : Parcelable {

        /**
         * Eight string reads, positionally matched to the eight writes in writeToParcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Order: form, job, recorder, parent, form date, submitted date, attachment name,
         * attachment URL. Any change must be mirrored in the constructor above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(formId)
            dest.writeString(jobId)
            dest.writeString(recorderId)
            dest.writeString(parentId)
            dest.writeString(formDate)
            dest.writeString(submittedDate)
            dest.writeString(attachmentName)
            dest.writeString(attachmentUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Read once per record in the fill-in forms list.
         */
        companion object CREATOR : Parcelable.Creator<FillInForm> {
            override fun createFromParcel(parcel: Parcel): FillInForm {
                return FillInForm(parcel)
            }

            override fun newArray(size: Int): Array<FillInForm?> {
                return arrayOfNulls(size)
            }
        }
    }
}

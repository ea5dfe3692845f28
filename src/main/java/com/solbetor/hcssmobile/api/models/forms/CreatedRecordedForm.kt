/*
 * Carries a recorded form, its answers and each answer's attachments as nested models. Gson maps
 * them to and from JSON through the @SerializedName keys, and Android passes them between
 * components as Parcelables. Each level writes its fields to a Parcel in one fixed order, and its
 * CREATOR reads them back in that same order. The parent hands each child the same Parcel, so the
 * child records sit inline after the parent's own values. equals and hashCode cover every field at
 * each level, so two forms are equal only when all their nested answers and attachments are equal
 * too.
 */
package com.solbetor.hcssmobile.api.models.forms

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * The properties are private and have no accessors, so their values leave the object only through
 * JSON, the Parcel and toString. The annotations set the JSON keys, which Gson matches exactly.
 * Renaming a property does not change its key, but editing a key string does. "formDate" and
 * "submittedDate" start in lower case, unlike the other keys.
 */
class CreatedRecordedForm(
    @field:SerializedName("JobID") private val jobMasterGuid: String,
    @field:SerializedName("RecorderID") private val recordedMasterGuid: String,
    @field:SerializedName("FormID") private val formGuid: String?,
    @field:SerializedName("ForemanCode") private val foremanCode: String?,
    @field:SerializedName("formDate") private val formDate: String,
    @field:SerializedName("submittedDate") private val submittedDate: String,
    @field:SerializedName("UTCOffsetMinutes") private val utcOffsetMinutes: Int,
    @field:SerializedName("CreatedByApplication") private val createdByApplication: Long,
    @field:SerializedName("FormName") private val formName: String?,
    @field:SerializedName("UserID") private val userId: String,
    @field:SerializedName("Answers") private val answers: List<Answer>?
) : Parcelable {

    /**
     * Returns 0 because the Parcel holds only strings and numbers, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares every property. The answers are compared with List equality, which checks the size
     * and then each Answer in order with Answer.equals, so a reordered list is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CreatedRecordedForm) return false

        if (jobMasterGuid != other.jobMasterGuid) return false
        if (recordedMasterGuid != other.recordedMasterGuid) return false
        if (formGuid != other.formGuid) return false
        if (foremanCode != other.foremanCode) return false
        if (formDate != other.formDate) return false
        if (submittedDate != other.submittedDate) return false
        if (utcOffsetMinutes != other.utcOffsetMinutes) return false
        if (createdByApplication != other.createdByApplication) return false
        if (formName != other.formName) return false
        if (userId != other.userId) return false
        if (answers != other.answers) return false

        return true
    }

    /**
     * Folds the same properties as equals, in the same order, with the usual multiply-by-31 step,
     * so equal forms get equal hashes. A null property adds 0. If the first two fields hashed to 1
     * and 2, the partial result would be 1 * 31 + 2 = 33. Larger values wrap silently in Int
     * arithmetic.
     */
    override fun hashCode(): Int {
        var h = jobMasterGuid.hashCode()
        h = h * 31 + recordedMasterGuid.hashCode()
        h = h * 31 + (formGuid?.hashCode() ?: 0)
        h = h * 31 + (foremanCode?.hashCode() ?: 0)
        h = h * 31 + formDate.hashCode()
        h = h * 31 + submittedDate.hashCode()
        h = h * 31 + utcOffsetMinutes
        // This Long goes through Long.hashCode, which XORs its upper 32 bits into its lower 32
        // bits. The Int offset above is added as it is.
        h = h * 31 + createdByApplication.hashCode()
        h = h * 31 + (formName?.hashCode() ?: 0)
        h = h * 31 + userId.hashCode()
        h = h * 31 + (answers?.hashCode() ?: 0)
        return h
    }

    override fun toString(): String {
        return "CreatedRecordedForm(jobMasterGuid=$jobMasterGuid, recordedMasterGuid=$recordedMasterGuid, formGuid=$formGuid, foremanCode=$foremanCode, formDate=$formDate, submittedDate=$submittedDate, utcOffsetMinutes=$utcOffsetMinutes, createdByApplication=$createdByApplication, formName=$formName, userId=$userId, answers=$answers)"
    }

    /**
     * These writes define the record layout. CREATOR.createFromParcel must read the same types in
     * the same sequence, so any added, removed or reordered field must change in both places.
     * Otherwise every later value is read from the wrong slot. Nullable strings need no flag,
     * because Parcel.writeString records a null itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.jobMasterGuid)
        dest.writeString(this.recordedMasterGuid)
        dest.writeString(this.formGuid)
        dest.writeString(this.foremanCode)
        dest.writeString(this.formDate)
        dest.writeString(this.submittedDate)
        dest.writeInt(this.utcOffsetMinutes)
        dest.writeLong(this.createdByApplication)
        dest.writeString(this.formName)
        dest.writeString(this.userId)

        // A 0/1 presence flag, then the size and each answer
        val answers = this.answers
        // A null list writes [0], while an empty list writes [1, 0], which keeps null distinct
        // from empty. A list of two answers writes [1, 2] followed by the two answer records.
        if (answers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(answers.size)
            for (answer in answers) {
                // Each answer appends its own fields to this same Parcel, including its attachment
                // list.
                answer.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatedRecordedForm> = object : Parcelable.Creator<CreatedRecordedForm> {
            override fun createFromParcel(source: Parcel): CreatedRecordedForm {
                // If one of these slots holds null, !! throws NullPointerException instead of
                // building the object.
                val jobMasterGuid = source.readString()!!
                val recordedMasterGuid = source.readString()!!
                val formGuid = source.readString()
                val foremanCode = source.readString()
                val formDate = source.readString()!!
                val submittedDate = source.readString()!!
                val utcOffsetMinutes = source.readInt()
                val createdByApplication = source.readLong()
                val formName = source.readString()
                val userId = source.readString()!!

                val answers: ArrayList<Answer>?
                if (source.readInt() == 0) {
                    answers = null
                } else {
                    val size = source.readInt()
                    // The read size becomes the list's initial capacity. A size of 0 gives an
                    // empty, non-null list.
                    answers = ArrayList(size)
                    for (i in 0 until size) {
                        answers.add(Answer.CREATOR.createFromParcel(source))
                    }
                }

                return CreatedRecordedForm(
                    jobMasterGuid = jobMasterGuid,
                    recordedMasterGuid = recordedMasterGuid,
                    formGuid = formGuid,
                    foremanCode = foremanCode,
                    formDate = formDate,
                    submittedDate = submittedDate,
                    utcOffsetMinutes = utcOffsetMinutes,
                    createdByApplication = createdByApplication,
                    formName = formName,
                    userId = userId,
                    answers = answers
                )
            }

            // Parcelable.Creator requires this typed array, and every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<CreatedRecordedForm>(size)
        }
    }

    /**
     * One answer to a question within a section. It uses the same JSON and Parcel handling as the
     * form, one level down, with attachments as its nested list. Its offset key is the lower-case
     * "utcOffsetMinutes", which is a different JSON key from the form's "UTCOffsetMinutes".
     */
    class Answer(
        @field:SerializedName("QuestionID") private val questionGuid: String,
        @field:SerializedName("SectionID") private val sectionGuid: String,
        @field:SerializedName("AnswerText") private val answer: String?,
        @field:SerializedName("AnswerTypeEnum") private val answerTypeEnum: Int,
        @field:SerializedName("utcOffsetMinutes") private val utcOffsetMinutes: Int,
        @field:SerializedName("AnswerAttachments") private val attachments: List<Attachment>?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Compares all six properties. The attachments are compared with List equality, so the
         * result depends on Attachment.equals and on the order of the list.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Answer) return false

            if (questionGuid != other.questionGuid) return false
            if (sectionGuid != other.sectionGuid) return false
            if (answer != other.answer) return false
            if (answerTypeEnum != other.answerTypeEnum) return false
            if (utcOffsetMinutes != other.utcOffsetMinutes) return false
            if (attachments != other.attachments) return false

            return true
        }

        /**
         * Uses the same 31-based fold over the same properties as equals. The two Ints are added
         * directly.
         */
        override fun hashCode(): Int {
            var h = questionGuid.hashCode()
            h = h * 31 + sectionGuid.hashCode()
            h = h * 31 + (answer?.hashCode() ?: 0)
            h = h * 31 + answerTypeEnum
            h = h * 31 + utcOffsetMinutes
            h = h * 31 + (attachments?.hashCode() ?: 0)
            return h
        }

        override fun toString(): String {
            return "Answer(questionGuid=$questionGuid, sectionGuid=$sectionGuid, answer=$answer, answerTypeEnum=$answerTypeEnum, utcOffsetMinutes=$utcOffsetMinutes, attachments=$attachments)"
        }

        /**
         * The field order here must match Answer.CREATOR exactly. The form writes its answers back
         * to back, so one extra or missing value shifts every answer read after it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.questionGuid)
            dest.writeString(this.sectionGuid)
            dest.writeString(this.answer)
            dest.writeInt(this.answerTypeEnum)
            dest.writeInt(this.utcOffsetMinutes)

            // A 0/1 presence flag, then the size and each attachment
            val attachments = this.attachments
            // A null list writes [0]. A list with one attachment writes [1, 1] followed by that
            // attachment's six values.
            if (attachments == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(attachments.size)
                for (attachment in attachments) {
                    attachment.writeToParcel(dest, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Answer> = object : Parcelable.Creator<Answer> {
                // Reads the values in the order writeToParcel wrote them. The !! on the question
                // and section ids throws if a null is read there.
                override fun createFromParcel(source: Parcel): Answer {
                    val questionGuid = source.readString()!!
                    val sectionGuid = source.readString()!!
                    val answer = source.readString()
                    val answerTypeEnum = source.readInt()
                    val utcOffsetMinutes = source.readInt()

                    // A 0 flag gives null attachments. Otherwise the code reads the size and then
                    // each Attachment with Attachment.CREATOR, so a size of 0 gives an empty list.
                    val attachments: ArrayList<Attachment>?
                    if (source.readInt() == 0) {
                        attachments = null
                    } else {
                        val size = source.readInt()
                        attachments = ArrayList(size)
                        for (i in 0 until size) {
                            attachments.add(Attachment.CREATOR.createFromParcel(source))
                        }
                    }

                    return Answer(
                        questionGuid = questionGuid,
                        sectionGuid = sectionGuid,
                        answer = answer,
                        answerTypeEnum = answerTypeEnum,
                        utcOffsetMinutes = utcOffsetMinutes,
                        attachments = attachments
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Answer>(size)
            }
        }

        /**
         * A leaf record with no nested lists. Its Parcel form is just its six values in
         * declaration order.
         */
        class Attachment(
            @field:SerializedName("AttachmentURL") private val attachmentUrl: String,
            @field:SerializedName("ThumbnailURL") private val thumbnailUrl: String?,
            @field:SerializedName("Name") private val name: String,
            @field:SerializedName("MimeType") private val mimeType: String,
            @field:SerializedName("DataboundEdition") private val databoundEdition: Int,
            @field:SerializedName("CreatedByApplication") private val createdByApplication: Long
        ) : Parcelable {

            override fun describeContents(): Int = 0

            /**
             * Compares all six properties. hashCode below folds the same six, so equal attachments
             * get equal hashes.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is Attachment) return false

                if (attachmentUrl != other.attachmentUrl) return false
                if (thumbnailUrl != other.thumbnailUrl) return false
                if (name != other.name) return false
                if (mimeType != other.mimeType) return false
                if (databoundEdition != other.databoundEdition) return false
                if (createdByApplication != other.createdByApplication) return false

                return true
            }

            override fun hashCode(): Int {
                var h = attachmentUrl.hashCode()
                h = h * 31 + (thumbnailUrl?.hashCode() ?: 0)
                h = h * 31 + name.hashCode()
                h = h * 31 + mimeType.hashCode()
                h = h * 31 + databoundEdition
                h = h * 31 + createdByApplication.hashCode()
                return h
            }

            override fun toString(): String {
                return "Attachment(attachmentUrl=$attachmentUrl, thumbnailUrl=$thumbnailUrl, name=$name, mimeType=$mimeType, databoundEdition=$databoundEdition, createdByApplication=$createdByApplication)"
            }

            /**
             * The nullable thumbnailUrl is handled by writeString alone. The other three strings
             * are read back with !!, so a null in any of them would fail on reading.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.attachmentUrl)
                dest.writeString(this.thumbnailUrl)
                dest.writeString(this.name)
                dest.writeString(this.mimeType)
                dest.writeInt(this.databoundEdition)
                dest.writeLong(this.createdByApplication)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Attachment> = object : Parcelable.Creator<Attachment> {
                    // Reads four strings, then the Int, then the Long, matching writeToParcel. Any
                    // other order would read values from the wrong slots.
                    override fun createFromParcel(source: Parcel): Attachment {
                        val attachmentUrl = source.readString()!!
                        val thumbnailUrl = source.readString()
                        val name = source.readString()!!
                        val mimeType = source.readString()!!
                        val databoundEdition = source.readInt()
                        val createdByApplication = source.readLong()

                        return Attachment(
                            attachmentUrl = attachmentUrl,
                            thumbnailUrl = thumbnailUrl,
                            name = name,
                            mimeType = mimeType,
                            databoundEdition = databoundEdition,
                            createdByApplication = createdByApplication
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Attachment>(size)
                }
            }
        }
    }
}

/*
 * Models the summary form payload, whose JSON keys are capitalized, and carries it through an
 * Android Parcel as a form with its summary sections and their summary questions. The parcel
 * layout follows FormDefinition: scalars in constructor order, then an Int child count, then each
 * child written inline by its own writeToParcel and rebuilt by its CREATOR. SummaryQuestion adds a
 * second nullable Boolean, isManager, stored after parentQuestionAnswer with the same
 * flag-then-value pattern. Every CREATOR must consume fields in exactly the order written, since
 * the parcel holds no field names or type markers.
 */
package com.solbetor.hcssmobile.api.models.forms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Form summary with its sections and questions.
 */
class FormSummary(
    @SerializedName("Id")         val guid       : String,
    @SerializedName("Name")       val name       : String,
    @SerializedName("Revision")   val revision   : Long,
    @SerializedName("FormLinkId") val formLinkId : String,
    @SerializedName("Sections")   val sections   : List<SummarySection>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes four scalars, the section count, then each SummarySection inline; for example, a
     * summary with no sections writes only the four values and an Int 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        dest.writeString(name)
        dest.writeLong(revision)
        dest.writeString(formLinkId)
        dest.writeInt(sections.size)
        for (section in sections) {
            section.writeToParcel(dest, flags)
        }
    }

    /**
     * name is the only nullable field here and comes back as null through writeString and
     * readString.
     */
    class SummarySection(
        @SerializedName("Id")            val guid           : String,
        @SerializedName("SectionLinkId") val sectionLinkId  : String,
        @SerializedName("Name")          val name           : String?,
        @SerializedName("Sort")          val sort           : Long,
        @SerializedName("Revision")      val revision       : Long,
        @SerializedName("Questions")     val questions      : List<SummaryQuestion>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The question count comes after the two Longs, so SummarySection.CREATOR knows how many
         * SummaryQuestion records to consume.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(guid)
            dest.writeString(sectionLinkId)
            dest.writeString(name)
            dest.writeLong(sort)
            dest.writeLong(revision)
            dest.writeInt(questions.size)
            for (question in questions) {
                question.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<SummarySection> {
            /**
             * Reads in the written order; buildList builds the question list only after the five
             * scalars are consumed, matching where writeToParcel placed the count.
             */
            override fun createFromParcel(parcel: Parcel) = SummarySection(
                guid           = parcel.readString()!!,
                sectionLinkId  = parcel.readString()!!,
                name           = parcel.readString(),
                sort           = parcel.readLong(),
                revision       = parcel.readLong(),
                questions      = buildList {
                    val n = parcel.readInt()
                    repeat(n) { add(SummaryQuestion.CREATOR.createFromParcel(parcel)) }
                }
            )

            override fun newArray(size: Int): Array<SummarySection?> = arrayOfNulls(size)
        }
    }

    /**
     * answerType is a numeric code here and is parceled with writeInt and readInt.
     */
    class SummaryQuestion(
        @SerializedName("Id")                  val guid                 : String,
        @SerializedName("QuestionLinkId")      val questionLinkId       : String,
        @SerializedName("Question")            val question             : String?,
        @SerializedName("IsRequired")          val isRequired           : Boolean,
        @SerializedName("AnswerType")          val answerType           : Int,
        @SerializedName("Sort")                val sort                 : Long,
        @SerializedName("QuestionCustomList")  val questionCustomList   : String?,
        @SerializedName("Revision")            val revision             : Long,
        @SerializedName("ParentQuestionID")    val parentQuestionId     : String?,
        @SerializedName("ParentQuestionAnswer")val parentQuestionAnswer : Boolean?,
        @SerializedName("IsManager")           val isManager            : Boolean?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes nine fields, then two optional Booleans; each optional one becomes a single Int 0
         * when null, or an Int 1 followed by 1 or 0 for the value.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(guid)
            parcel.writeString(questionLinkId)
            parcel.writeString(question)
            parcel.writeInt     (if (isRequired) 1 else 0)
            parcel.writeInt     (answerType)
            parcel.writeLong  (sort)
            parcel.writeString(questionCustomList)
            parcel.writeLong  (revision)
            parcel.writeString(parentQuestionId)
            // Nullable booleans: presence flag, then the value
            if (parentQuestionAnswer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (parentQuestionAnswer) 1 else 0)
            }
            // isManager must follow parentQuestionAnswer because the reader decodes them in this
            // order; for example, null then true writes 0, 1, 1.
            if (isManager == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isManager) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<SummaryQuestion> {
            /**
             * The two optional Booleans use conditions that look opposite, flag == 0 giving null
             * and flag != 0 reading the value, but both read a second Int only when the flag is
             * nonzero.
             */
            override fun createFromParcel(parcel: Parcel) = SummaryQuestion(
                guid                  = parcel.readString()!!,
                questionLinkId        = parcel.readString()!!,
                question              = parcel.readString(),
                isRequired            = parcel.readInt() != 0,
                answerType            = parcel.readInt(),
                sort                  = parcel.readLong(),
                questionCustomList    = parcel.readString(),
                revision              = parcel.readLong(),
                parentQuestionId      = parcel.readString(),
                parentQuestionAnswer = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isManager             = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )

            override fun newArray(size: Int): Array<SummaryQuestion?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<FormSummary> {
        /**
         * Reads the Long revision before formLinkId, matching writeToParcel's order, then one
         * SummarySection per counted entry.
         */
        override fun createFromParcel(parcel: Parcel) = FormSummary(
            guid         = parcel.readString()!!,
            name         = parcel.readString()!!,
            revision     = parcel.readLong(),
            formLinkId   = parcel.readString()!!,
            sections     = buildList {
                val n = parcel.readInt()
                repeat(n) { add(SummarySection.CREATOR.createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int): Array<FormSummary?> = arrayOfNulls(size)
    }
}

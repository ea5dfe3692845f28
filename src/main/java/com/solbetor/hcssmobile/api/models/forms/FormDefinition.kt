/*
 * Holds a form schema read from JSON through Gson's @SerializedName keys and lets it cross Android
 * Parcel boundaries as a tree of a form, its sections and their questions. Each level writes its
 * scalar fields in a fixed order, then an Int count of its children, then each child's own
 * writeToParcel output. Its CREATOR reads the same sequence back and calls the child CREATOR once
 * per counted entry. Child data is written inline with no type marker or field names, so each
 * CREATOR must read in exactly the order the matching writeToParcel wrote; changing one side alone
 * shifts every later read.
 */
package com.solbetor.hcssmobile.api.models.forms

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Full form schema.
 */
class FormDefinition(
    @SerializedName("id")                   val guid                : String,
    @SerializedName("name")                 val name                : String,
    @SerializedName("application")          val application         : String,
    @SerializedName("status")               val status              : String,
    @SerializedName("revision")             val revision            : Long,
    @SerializedName("overallFormVersion")   val overallFormVersion  : Long,
    @SerializedName("userType")             val userType            : String,
    @SerializedName("sections")             val sections            : List<Section>
) : Parcelable {

    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the seven scalars in constructor order, then the section count, then each section
     * inline; for example, two sections give an Int 2 followed by two complete Section records,
     * which FormDefinition.CREATOR reads in the same layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(guid)
        dest.writeString(name)
        dest.writeString(application)
        dest.writeString(status)
        dest.writeLong(revision)
        dest.writeLong(overallFormVersion)
        dest.writeString(userType)
        // Nothing else marks where the section list ends, so the reader depends on this count to
        // know how many Section records follow.
        dest.writeInt(sections.size)
        for (section in sections) {
            section.writeToParcel(dest, flags)
        }
    }

    /**
     * One section of the schema; name may be null, while guid and sectionLinkId are treated as
     * required strings on both write and read.
     */
    class Section(
        @SerializedName("id")            val guid          : String,
        @SerializedName("sectionLinkId") val sectionLinkId : String,
        @SerializedName("name")          val name          : String?,
        @SerializedName("order")         val order         : Long,
        @SerializedName("revision")      val revision      : Long,
        @SerializedName("questions")     val questions     : List<Question>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Same layout rule as the form: five scalars, then the question count, then each Question
         * inline, matched field for field by Section.CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(guid)
            dest.writeString(sectionLinkId)
            // writeString accepts null, so a missing name survives the round trip and readString
            // returns it as null.
            dest.writeString(name)
            dest.writeLong(order)
            dest.writeLong(revision)
            dest.writeInt(questions.size)
            for (question in questions) {
                question.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Section> {
            /**
             * Kotlin evaluates these named arguments in the order written, so the parcel is
             * consumed in the sequence writeToParcel produced; each !! throws if a null string
             * arrives for a required field.
             */
            override fun createFromParcel(parcel: Parcel) = Section(
                guid          = parcel.readString()!!,
                sectionLinkId = parcel.readString()!!,
                name          = parcel.readString(),
                order         = parcel.readLong(),
                revision      = parcel.readLong(),
                questions     = buildList {
                    // Reads the count written before the questions; a count of 0 gives an empty
                    // list.
                    val n = parcel.readInt()
                    repeat(n) { add(Question.CREATOR.createFromParcel(parcel)) }
                }
            )

            /**
             * Supplies typed arrays for the Parcelable machinery; every entry starts as null.
             */
            override fun newArray(size: Int): Array<Section?> = arrayOfNulls(size)
        }
    }

    /**
     * One question of a section; parentQuestionId and parentQuestionAnswer are optional and stay
     * nullable through the parcel.
     */
    class Question(
        @SerializedName("id")                   val guid                 : String,
        @SerializedName("questionLinkId")       val questionLinkId       : String,
        @SerializedName("questionText")         val questionText         : String?,
        @SerializedName("isRequired")           val isRequired           : Boolean,
        @SerializedName("answerType")           val answerType           : String,
        @SerializedName("order")                val order                : Long,
        @SerializedName("otherListOpt")         val otherListOpt         : String?,
        @SerializedName("revision")             val revision             : Long,
        @SerializedName("parentQuestionId")     val parentQuestionId     : String?,
        @SerializedName("parentQuestionAnswer") val parentQuestionAnswer : Boolean?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(guid)
            parcel.writeString(questionLinkId)
            parcel.writeString(questionText)
            // The Boolean is stored as an Int 1 or 0, and the reader treats any nonzero Int as
            // true.
            parcel.writeInt     (if (isRequired) 1 else 0)
            parcel.writeString(answerType)
            parcel.writeLong  (order)
            parcel.writeString(otherListOpt)
            parcel.writeLong  (revision)
            parcel.writeString(parentQuestionId)
            // Nullable boolean: presence flag, then the value
            if (parentQuestionAnswer == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (parentQuestionAnswer) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<Question> {
            /**
             * The last argument reads the presence flag first and only then a second Int, so null
             * costs one Int and a value costs two; for example, a flag of 1 followed by 0 yields
             * false.
             */
            override fun createFromParcel(parcel: Parcel) = Question(
                guid                 = parcel.readString()!!,
                questionLinkId       = parcel.readString()!!,
                questionText         = parcel.readString(),
                isRequired           = parcel.readInt() != 0,
                answerType           = parcel.readString()!!,
                order                = parcel.readLong(),
                otherListOpt         = parcel.readString(),
                revision             = parcel.readLong(),
                parentQuestionId     = parcel.readString(),
                parentQuestionAnswer = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
        }
    }

    /**
     * Rebuilds the form in the order writeToParcel wrote it; each Section.CREATOR call consumes
     * that section's questions before the next section starts.
     */
    companion object CREATOR : Parcelable.Creator<FormDefinition> {
        override fun createFromParcel(parcel: Parcel) = FormDefinition(
            guid                  = parcel.readString()!!,
            name                  = parcel.readString()!!,
            application           = parcel.readString()!!,
            status                = parcel.readString()!!,
            revision              = parcel.readLong(),
            overallFormVersion    = parcel.readLong(),
            userType              = parcel.readString()!!,
            sections              = buildList {
                val n = parcel.readInt()
                repeat(n) { add(Section.CREATOR.createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int): Array<FormDefinition?> = arrayOfNulls(size)
    }
}

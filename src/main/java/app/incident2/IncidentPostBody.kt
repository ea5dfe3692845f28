/*
 * Models an incident submission as a tree of nullable value classes. Gson maps them to JSON keys
 * through the field annotations, and Android can pass them between components as Parcelables. The
 * root holds scalar incident details, lists of recorded forms and attachments, and an optional
 * address. Each recorded form holds answers, and each answer holds passengers, form attachments
 * and multi-level selections. Every class writes its fields in declaration order in writeToParcel,
 * and its Creator reads them back in exactly that order, so the two must change together. Nullable
 * lists, Ints and nested objects are framed by a 0/1 presence int; lists then add a size and write
 * their elements inline.
 */
package app.incident2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IncidentPostBody (
    @field:SerializedName("RequestID")
    private val requestId: String? = null,

    @field:SerializedName("OwnerID")
    private val ownerId: String? = null,

    @field:SerializedName("Description")
    private val description: String? = null,

    @field:SerializedName("JobID")
    private val jobId: String? = null,

    @field:SerializedName("RecorderID")
    private val recorderId: String? = null,

    @field:SerializedName("LocationDescription")
    private val locationDescription: String? = null,

    @field:SerializedName("IncidentGMTDate")
    private val incidentGmtDate: String? = null,

    @field:SerializedName("PersonInChargeID")
    private val personInChargeId: String? = null,

    @field:SerializedName("PersonInChargePhone")
    private val personInChargePhone: String? = null,

    @field:SerializedName("PersonInChargeEmail")
    private val personInChargeEmail: String? = null,

    @field:SerializedName("PersonMostFamiliarID")
    private val personMostFamiliarId: String? = null,

    @field:SerializedName("PersonMostFamiliarPhone")
    private val personMostFamiliarPhone: String? = null,

    @field:SerializedName("PersonMostFamiliarEmail")
    private val personMostFamiliarEmail: String? = null,

    @field:SerializedName("RecordedGMTDate")
    private val recordedGmtDate: String? = null,

    @field:SerializedName("ReportedGMTDate")
    private val reportedGmtDate: String? = null,

    @field:SerializedName("M_RecordedForms")
    private val recordedForms: List <MobileIncidentRecordedForm>? = null,

    @field:SerializedName("UTCOffsetMinutes")
    private val uTCOffsetMinutes: Int? = null,

    @field:SerializedName("RecordedIncidentID")
    private val recordedIncidentId: String? = null,

    @field:SerializedName("Notes")
    private val notes: String? = null,

    @field:SerializedName("IncidentBaseID")
    private val incidentBaseId: String? = null,

    @field:SerializedName("SF_Attachments")
    private val attachments: List<MobileIncidentAttachment>? = null,

    @field:SerializedName("Latitude")
    private val latitude: Int? = null,

    @field:SerializedName("Longitude")
    private val longitude: Int? = null,

    @field:SerializedName("Weather")
    private val weather: String? = null,

    @field:SerializedName("Address")
    private val address: SFIncidentAddress? = null,

    @field:SerializedName("Access")
    private val access: String? = null,

    @field:SerializedName("Source")
    private val source: String? = null,
): Parcelable {
    // One recorded form: its answers plus two ids. Its parcel layout is the answers list, framed
    // as flag, size and elements, followed by formId and recordedFormId as plain strings.
    data class MobileIncidentRecordedForm(
        @field:SerializedName("M_RecFormAnswers")
        private val recFormAnswers: List<MobileIncidentRecFormAnswer>? = null,

        @field:SerializedName("FormID")
        private val formId: String? = null,

        @field:SerializedName("RecordedFormID")
        private val recordedFormId: String? = null,
    ): Parcelable {
        /**
         * One answer to a form question. Its parcel layout interleaves three framed lists
         * (passengers, form attachments, selections) with five plain strings, so both the list
         * framing and the string positions must stay in step between the writer and
         * RecFormAnswerCreator.
         */
        data class MobileIncidentRecFormAnswer(
            @field:SerializedName("SF_Passengers")
            private val passengers: List<MobileIncidentPassenger>? = null,

            @field:SerializedName("AnswerID")
            private val answerId: String? = null,

            @field:SerializedName("AnswerText")
            private val answerText: String? = null,

            @field:SerializedName("M_FormAttachments")
            private val formAttachments: List<MobileIncidentFormAttachment>? = null,

            @field:SerializedName("AnswerTypeEnum")
            private val answerTypeEnum: String? = null,

            @field:SerializedName("FormSectionID")
            private val formSectionId: String? = null,

            @field:SerializedName("QuestionID")
            private val questionId: String? = null,

            @field:SerializedName("MultiLevelSelections")
            private val multiLevelSelections: List<MobileIncidentMultiLevelSelection>? = null,
        ): Parcelable {
            /**
             * A passenger whose address is a single String here, so its parcel layout is just five
             * strings in declaration order with no nested framing.
             */
            data class MobileIncidentPassenger(
                @field:SerializedName("Address")
                private val address: String? = null,

                @field:SerializedName("Name")
                private val name: String? = null,

                @field:SerializedName("MobilePhone")
                private val mobilePhone: String? = null,

                @field:SerializedName("HomePhone")
                private val homePhone: String? = null,

                @field:SerializedName("Vehicle")
                private val vehicle: String? = null,
            ): Parcelable {
                /**
                 * A six-part postal address. Its parcel layout is the six strings from address1
                 * through country, in declaration order.
                 */
                data class MobileIncidentPassengerAddress(
                    @field:SerializedName("Address1")
                    private val address1: String? = null,

                    @field:SerializedName("Address2")
                    private val address2: String? = null,

                    @field:SerializedName("City")
                    private val city: String? = null,

                    @field:SerializedName("State")
                    private val state: String? = null,

                    @field:SerializedName("Zip")
                    private val zip: String? = null,

                    @field:SerializedName("Country")
                    private val country: String? = null,
                ): Parcelable {
                    /**
                     * Zero means the parcel contents carry no file descriptors. Every class in
                     * this tree returns 0, since they write only strings and ints.
                     */
                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * Parcel.writeString accepts null and readString returns it back, so plain
                     * String fields need no presence flag. Only their position identifies them,
                     * which is why the Creator must read in this same order.
                     */
                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeString(address1)
                        dest.writeString(address2)
                        dest.writeString(city)
                        dest.writeString(state)
                        dest.writeString(zip)
                        dest.writeString(country)
                    }

                    companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<MobileIncidentPassengerAddress> = PassengerAddressCreator()
                    }

                    class PassengerAddressCreator : Parcelable.Creator<MobileIncidentPassengerAddress> {
                        /**
                         * Kotlin evaluates constructor arguments left to right, so the six
                         * readString calls fill address1, address2, city, state, zip and country
                         * in that order, matching writeToParcel.
                         */
                        override fun createFromParcel(parcel: Parcel): MobileIncidentPassengerAddress {
                            return MobileIncidentPassengerAddress(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                            )
                        }

                        /**
                         * Returns an array of the requested size filled with nulls, as the Creator
                         * contract requires when Parcel rebuilds typed arrays. A size of 0 gives
                         * an empty array.
                         */
                        override fun newArray(size: Int): Array<MobileIncidentPassengerAddress?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The write order is address, name, mobilePhone, homePhone, vehicle.
                 * PassengerCreator reads five strings in this order. Because every field is a
                 * String, swapping two writes would not fail; it would silently move values into
                 * the wrong properties.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(address)
                    dest.writeString(name)
                    dest.writeString(mobilePhone)
                    dest.writeString(homePhone)
                    dest.writeString(vehicle)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<MobileIncidentPassenger> = PassengerCreator()
                }

                class PassengerCreator : Parcelable.Creator<MobileIncidentPassenger> {
                    /**
                     * Consumes exactly five strings. RecFormAnswerCreator relies on this count to
                     * find the next passenger, or the answerId that follows the last one.
                     */
                    override fun createFromParcel(parcel: Parcel): MobileIncidentPassenger {
                        return MobileIncidentPassenger(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<MobileIncidentPassenger?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Attachment on a form answer. Its fields are ordered attachmentId before name, the
             * reverse of MobileIncidentAttachment, so the two Creators are not interchangeable
             * even though both read five strings.
             */
            data class MobileIncidentFormAttachment(
                @field:SerializedName("AttachmentID")
                private val attachmentId: String? = null,

                @field:SerializedName("Name")
                private val name: String? = null,

                @field:SerializedName("MimeType")
                private val mimeType: String? = null,

                @field:SerializedName("AttachmentUrl")
                private val attachmentUrl: String? = null,

                @field:SerializedName("Discriminator")
                private val discriminator: String? = null,
            ): Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * The order attachmentId, name, mimeType, attachmentUrl, discriminator is mirrored
                 * by FormAttachmentCreator.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(attachmentId)
                    dest.writeString(name)
                    dest.writeString(mimeType)
                    dest.writeString(attachmentUrl)
                    dest.writeString(discriminator)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<MobileIncidentFormAttachment> = FormAttachmentCreator()
                }

                class FormAttachmentCreator : Parcelable.Creator<MobileIncidentFormAttachment> {
                    /**
                     * Reads the five strings in the write order. The first value read becomes
                     * attachmentId, not name.
                     */
                    override fun createFromParcel(parcel: Parcel): MobileIncidentFormAttachment {
                        return MobileIncidentFormAttachment(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<MobileIncidentFormAttachment?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * A chosen option in a multi-level selection, stored as an id and its text.
             */
            data class MobileIncidentMultiLevelSelection(
                @field:SerializedName("SelectionID")
                private val selectionId: String? = null,

                @field:SerializedName("SelectionText")
                private val selectionText: String? = null,
            ): Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Writes selectionId then selectionText. MultiLevelSelectionCreator reads two
                 * strings in that order.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(selectionId)
                    dest.writeString(selectionText)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<MobileIncidentMultiLevelSelection> = MultiLevelSelectionCreator()
                }

                class MultiLevelSelectionCreator : Parcelable.Creator<MobileIncidentMultiLevelSelection> {
                    /**
                     * Consumes exactly two strings per selection, so a list of n selections
                     * occupies 2n string slots after its size.
                     */
                    override fun createFromParcel(parcel: Parcel): MobileIncidentMultiLevelSelection {
                        return MobileIncidentMultiLevelSelection(
                            parcel.readString(),
                            parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<MobileIncidentMultiLevelSelection?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Example: passengers=[p], formAttachments=null, multiLevelSelections=[] writes 1, 1,
             * p's five strings, answerId, answerText, 0, answerTypeEnum, formSectionId,
             * questionId, 1, 0. The reader must consume the same sequence.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Flag 0 alone marks a null list. The size is written only after flag 1, so an
                // empty list writes 1, 0 and reads back as an empty list rather than null.
                if (passengers == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeInt(passengers.size)
                    // Elements go in through their own writeToParcel, not writeParcelable, so no
                    // class name is recorded. The reader has to know the element type and calls
                    // MobileIncidentPassenger.CREATOR directly.
                    for (passenger in passengers) passenger.writeToParcel(dest, flags)
                }
                dest.writeString(answerId)
                dest.writeString(answerText)
                // The same flag/size framing as passengers. It sits between answerText and
                // answerTypeEnum, and the Creator reads it at that exact position.
                if (formAttachments == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeInt(formAttachments.size)
                    for (formAttachment in formAttachments) formAttachment.writeToParcel(dest, flags)
                }
                dest.writeString(answerTypeEnum)
                dest.writeString(formSectionId)
                dest.writeString(questionId)
                // This is the last block of an answer, so the next answer in the parent list
                // starts right after these bytes.
                if (multiLevelSelections == null) dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeInt(multiLevelSelections.size)
                    for (selection in multiLevelSelections) selection.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MobileIncidentRecFormAnswer> = RecFormAnswerCreator()
            }

            class RecFormAnswerCreator : Parcelable.Creator<MobileIncidentRecFormAnswer> {
                override fun createFromParcel(parcel: Parcel): MobileIncidentRecFormAnswer {
                    // Arguments evaluate left to right. Each list argument reads a flag; only if
                    // it is nonzero does it read a size. List(size) then calls the lambda for
                    // indices 0 until size in order, and each createFromParcel consumes one
                    // element's bytes. A size of 0 yields an empty list.
                    return MobileIncidentRecFormAnswer(
                        if(parcel.readInt() == 0) null
                        else List(parcel.readInt()) { MobileIncidentPassenger.CREATOR.createFromParcel(parcel) },
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else List(parcel.readInt()) { MobileIncidentFormAttachment.CREATOR.createFromParcel(parcel) },
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else List(parcel.readInt()) { MobileIncidentMultiLevelSelection.CREATOR.createFromParcel(parcel) },
                    )
                }

                override fun newArray(size: Int): Array<MobileIncidentRecFormAnswer?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * Like the others, this writes only strings and ints, so it reports no special contents.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is the answers framing first, then formId and recordedFormId. Since each
         * answer's length varies with its nested lists, the ids can only be found by reading every
         * answer in full.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (recFormAnswers == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(recFormAnswers.size)
                // Each answer writes its whole subtree inline: passengers, attachments and
                // selections, all nested inside this form's bytes.
                for (answer in recFormAnswers) answer.writeToParcel(dest, flags)
            }
            dest.writeString(formId)
            dest.writeString(recordedFormId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MobileIncidentRecordedForm> = RecordedFormCreator()
        }

        class RecordedFormCreator : Parcelable.Creator<MobileIncidentRecordedForm> {
            override fun createFromParcel(parcel: Parcel): MobileIncidentRecordedForm {
                // Reads the answers through MobileIncidentRecFormAnswer.CREATOR before the two
                // ids, mirroring the write order. If an answer reads too few or too many values,
                // both ids come out wrong.
                return MobileIncidentRecordedForm(
                    if (parcel.readInt() == 0) null
                    else List(parcel.readInt()) { MobileIncidentRecFormAnswer.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MobileIncidentRecordedForm?> {
                return arrayOfNulls(size)
            }
        }
    }

    // An address record whose fifteen fields, including the deletion, creation and sync values,
    // are all nullable Strings. It therefore parcels as fifteen plain strings with no presence
    // flags.
    data class SFIncidentAddress(
        @field:SerializedName("Address1")
        private val address1: String? = null,

        @field:SerializedName("Address2")
        private val address2: String? = null,

        @field:SerializedName("City")
        private val city: String? = null,

        @field:SerializedName("State")
        private val state: String? = null,

        @field:SerializedName("Zip")
        private val zip: String? = null,

        @field:SerializedName("Country")
        private val country: String? = null,

        @field:SerializedName("ID")
        private val id: String? = null,

        @field:SerializedName("IsDeleted")
        private val isDeleted: String? = null,

        @field:SerializedName("DeletedBy")
        private val deletedBy: String? = null,

        @field:SerializedName("DeletedDate")
        private val deletedDate: String? = null,

        @field:SerializedName("CreatedByID")
        private val createdById: String? = null,

        @field:SerializedName("CreatedDate")
        private val createdDate: String? = null,

        @field:SerializedName("ModifiedByID")
        private val modifiedById: String? = null,

        @field:SerializedName("AllowSync")
        private val allowSync: String? = null,

        @field:SerializedName("SyncTimestamp")
        private val syncTimestamp: String? = null,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fifteen writes in declaration order, from address1 through syncTimestamp.
         * IncidentAddressCreator must issue exactly fifteen reads for the root's fields after the
         * address to line up.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(address1)
            dest.writeString(address2)
            dest.writeString(city)
            dest.writeString(state)
            dest.writeString(zip)
            dest.writeString(country)
            dest.writeString(id)
            dest.writeString(isDeleted)
            dest.writeString(deletedBy)
            dest.writeString(deletedDate)
            dest.writeString(createdById)
            dest.writeString(createdDate)
            dest.writeString(modifiedById)
            dest.writeString(allowSync)
            dest.writeString(syncTimestamp)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SFIncidentAddress> = IncidentAddressCreator()
        }

        class IncidentAddressCreator : Parcelable.Creator<SFIncidentAddress> {
            /**
             * The fifteen readString calls map positionally onto the constructor parameters, from
             * address1 through syncTimestamp.
             */
            override fun createFromParcel(parcel: Parcel): SFIncidentAddress {
                return SFIncidentAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<SFIncidentAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A top-level incident attachment. Its first two fields are attachmentName then attachmentId,
    // an order that differs from MobileIncidentFormAttachment.
    data class MobileIncidentAttachment(
        @field:SerializedName("AttachmentName")
        private val attachmentName: String? = null,

        @field:SerializedName("AttachmentID")
        private val attachmentId: String? = null,

        @field:SerializedName("MimeType")
        private val mimeType: String? = null,

        @field:SerializedName("AttachmentUrl")
        private val attachmentUrl: String? = null,

        @field:SerializedName("Discriminator")
        private val discriminator: String? = null,
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order: attachmentName, attachmentId, mimeType, attachmentUrl, discriminator.
         * AttachmentCreator reads it back positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(attachmentName)
            dest.writeString(attachmentId)
            dest.writeString(mimeType)
            dest.writeString(attachmentUrl)
            dest.writeString(discriminator)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MobileIncidentAttachment> = AttachmentCreator()
        }

        class AttachmentCreator : Parcelable.Creator<MobileIncidentAttachment> {
            /**
             * Consumes five strings, which lets the root Creator step to the next attachment or to
             * latitude's flag.
             */
            override fun createFromParcel(parcel: Parcel): MobileIncidentAttachment {
                return MobileIncidentAttachment(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<MobileIncidentAttachment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes fifteen plain strings, then, in order, the framed recordedForms, the UTC offset,
    // three strings, the framed attachments, latitude, longitude, weather, the framed address,
    // access and source. IncidentPostBodyCreator mirrors this order exactly.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(ownerId)
        dest.writeString(description)
        dest.writeString(jobId)
        dest.writeString(recorderId)
        dest.writeString(locationDescription)
        dest.writeString(incidentGmtDate)
        dest.writeString(personInChargeId)
        dest.writeString(personInChargePhone)
        dest.writeString(personInChargeEmail)
        dest.writeString(personMostFamiliarId)
        dest.writeString(personMostFamiliarPhone)
        dest.writeString(personMostFamiliarEmail)
        dest.writeString(recordedGmtDate)
        dest.writeString(reportedGmtDate)
        // Null writes just 0. Otherwise it writes 1, the size, and then each form's entire
        // subtree, so this block can be large and variable in length.
        if (recordedForms == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(recordedForms.size)
            for (form in recordedForms) form.writeToParcel(dest, flags)
        }
        // writeInt cannot take null, so a flag separates null from zero. Null writes [0], 0 writes
        // [1, 0] and -300 writes [1, -300]. The private val is smart-cast to Int inside the else
        // branch.
        if (uTCOffsetMinutes == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(uTCOffsetMinutes)
        }
        dest.writeString(recordedIncidentId)
        dest.writeString(notes)
        dest.writeString(incidentBaseId)
        // The same framing as recordedForms, with each element a five-string
        // MobileIncidentAttachment.
        if (attachments == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(attachments.size)
            for (attachment in attachments) attachment.writeToParcel(dest, flags)
        }
        // Latitude and longitude use the same flag-then-value pattern as the UTC offset, so a
        // stored 0 reads back as 0 and not as null.
        if (latitude == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(latitude)
        }
        if (longitude == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(longitude)
        }
        dest.writeString(weather)
        // An object has no size. The flag 1 is followed directly by the address's fifteen strings,
        // and the flag 0 by nothing.
        if (address == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        // access and source are the last two values. The reader finishes with them, so any field
        // added to the class must be written and read at matching positions.
        dest.writeString(access)
        dest.writeString(source)
    }

    companion object {
        /**
         * This CREATOR is what Parcel uses to rebuild the whole tree from the root.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IncidentPostBody> = IncidentPostBodyCreator()
    }

    class IncidentPostBodyCreator : Parcelable.Creator<IncidentPostBody> {
        override fun createFromParcel(parcel: Parcel): IncidentPostBody {
            // The trailing comments name the parameter each read fills. Every conditional argument
            // consumes its flag even when it yields null. Only a nonzero flag triggers the
            // following size, value or object reads, keeping the cursor aligned with
            // writeToParcel.
            return IncidentPostBody(
                parcel.readString(), //requestId
                parcel.readString(), //ownerId
                parcel.readString(), //description
                parcel.readString(), //jobId
                parcel.readString(), //recorderId
                parcel.readString(), //locationDescription
                parcel.readString(), //incidentGmtDate
                parcel.readString(), //personInChargeId
                parcel.readString(), //personInChargePhone
                parcel.readString(), //personInChargeEmail
                parcel.readString(), //personMostFamiliarId
                parcel.readString(), //personMostFamiliarPhone
                parcel.readString(), //personMostFamiliarEmail
                parcel.readString(), //recordedGmtDate
                parcel.readString(), //reportedGmtDate
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { MobileIncidentRecordedForm.CREATOR.createFromParcel(parcel) }, //recordedForms
                if (parcel.readInt() == 0) null else parcel.readInt(), //uTCOffsetMinutes
                parcel.readString(), //recordedIncidentId
                parcel.readString(), //notes
                parcel.readString(), //incidentBaseId
                if (parcel.readInt() == 0) null
                else List(parcel.readInt()) { MobileIncidentAttachment.CREATOR.createFromParcel(parcel) }, //attachments
                if (parcel.readInt() == 0) null else parcel.readInt(), //latitude
                if (parcel.readInt() == 0) null else parcel.readInt(), //longitude
                parcel.readString(), //weather
                if (parcel.readInt() == 0) null
                else SFIncidentAddress.CREATOR.createFromParcel(parcel), //address
                parcel.readString(), //access
                parcel.readString(), //source
            )
        }

        override fun newArray(size: Int): Array<IncidentPostBody?> {
            return arrayOfNulls(size)
        }
    }
}

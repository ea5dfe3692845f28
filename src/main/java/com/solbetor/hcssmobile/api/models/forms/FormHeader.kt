/*
 * Holds a form definition's header. Gson maps it to and from JSON, and Android passes it between
 * components as a Parcelable. toEntity turns it into a Feature.FormEntity, with the caller
 * supplying the form type id and the approval flag. writeToParcel writes the fourteen properties
 * in one fixed order that CREATOR reads back unchanged. The two booleans travel as ints and the
 * job list as a string list. equals and hashCode cover all fourteen properties.
 */
package com.solbetor.hcssmobile.api.models.forms

import app.model3.Feature
import app.model3.FormEnum
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * The properties are private. Apart from JSON, the Parcel and toString, code reads them through
 * the three accessors below and toEntity.
 */
class FormHeader(
    @field:SerializedName("ID") private val formId: String,
    @field:SerializedName("FormLinkID") private val formLinkGuid: String,
    @field:SerializedName("Revision") private val revision: Long,
    @field:SerializedName("OverallFormVersion") private val overallFormVersion: Long,
    @field:SerializedName("Name") private val name: String?,
    @field:SerializedName("BusinessUnitID") private val buGuid: String,
    @field:SerializedName("UserDefinedTypeID") private val userDefinedTypeID: String?,
    @field:SerializedName("UserType") private val userType: String?,
    @field:SerializedName("CreatedByApplication") private val createdByApplication: String,
    @field:SerializedName("ApplicationEnum") private val applicationEnum: Long,
    @field:SerializedName("FormEnum") private val formEnum: String?,
    @field:SerializedName("IsActive") private val isActive: Boolean,
    @field:SerializedName("HasSignature") private val hasSignature: Boolean,
    @field:SerializedName("SelectedJobs") private val jobs: List<String>
) : Parcelable {

    /**
     * These are plain functions, not Kotlin properties, so callers use getFormLinkGuid() and the
     * like.
     */
    fun getFormLinkGuid() = formLinkGuid

    fun getJobs() = jobs

    fun getRevision() = revision

    // Unknown form enum values fall back to CREATED; the entity keeps the header's active flag
    fun toEntity(formTypeId: Long, isUserApproved: Boolean) = Feature.FormEntity(
        0L,
        formId,
        formLinkGuid,
        revision,
        overallFormVersion,
        name,
        formTypeId,
        userType,
        createdByApplication,
        applicationEnum,
        FormEnum.map[formEnum] ?: FormEnum.CREATED,
        isActive,
        hasSignature,
        isUserApproved
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all fourteen properties. The job list is compared with List equality, so the same
     * job ids in a different order make two headers unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FormHeader) return false

        if (formId != other.formId) return false
        if (formLinkGuid != other.formLinkGuid) return false
        if (revision != other.revision) return false
        if (overallFormVersion != other.overallFormVersion) return false
        if (name != other.name) return false
        if (buGuid != other.buGuid) return false
        if (userDefinedTypeID != other.userDefinedTypeID) return false
        if (userType != other.userType) return false
        if (createdByApplication != other.createdByApplication) return false
        if (applicationEnum != other.applicationEnum) return false
        if (formEnum != other.formEnum) return false
        if (isActive != other.isActive) return false
        if (hasSignature != other.hasSignature) return false
        if (jobs != other.jobs) return false

        return true
    }

    /**
     * Folds the same properties as equals, in the same order, multiplying by 31 at each step. The
     * Longs go through Long.hashCode. The Booleans hash to 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var h = formId.hashCode()
        h = h * 31 + formLinkGuid.hashCode()
        h = h * 31 + revision.hashCode()
        h = h * 31 + overallFormVersion.hashCode()
        h = h * 31 + (name?.hashCode() ?: 0)
        h = h * 31 + buGuid.hashCode()
        h = h * 31 + (userDefinedTypeID?.hashCode() ?: 0)
        h = h * 31 + (userType?.hashCode() ?: 0)
        h = h * 31 + createdByApplication.hashCode()
        h = h * 31 + applicationEnum.hashCode()
        h = h * 31 + (formEnum?.hashCode() ?: 0)
        h = h * 31 + isActive.hashCode()
        h = h * 31 + hasSignature.hashCode()
        h = h * 31 + jobs.hashCode()
        return h
    }

    override fun toString(): String {
        return "FormHeader(formId=$formId, formLinkGuid=$formLinkGuid, revision=$revision, overallFormVersion=$overallFormVersion, name=$name, buGuid=$buGuid, userDefinedTypeID=$userDefinedTypeID, userType=$userType, createdByApplication=$createdByApplication, applicationEnum=$applicationEnum, formEnum=$formEnum, isActive=$isActive, hasSignature=$hasSignature, jobs=$jobs)"
    }

    /**
     * These writes define the layout that CREATOR reads. Moving one write without moving the
     * matching read shifts every later value. The Booleans go out as 1 or 0, and CREATOR reads any
     * non-zero int back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.formId)
        dest.writeString(this.formLinkGuid)
        dest.writeLong(this.revision)
        dest.writeLong(this.overallFormVersion)
        dest.writeString(this.name)
        dest.writeString(this.buGuid)
        dest.writeString(this.userDefinedTypeID)
        dest.writeString(this.userType)
        dest.writeString(this.createdByApplication)
        dest.writeLong(this.applicationEnum)
        dest.writeString(this.formEnum)
        dest.writeInt(if (this.isActive) 1 else 0)
        dest.writeInt(if (this.hasSignature) 1 else 0)
        // writeStringList stores the size and then each string, and createStringArrayList reads
        // them back into a new ArrayList.
        dest.writeStringList(this.jobs)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormHeader> = object : Parcelable.Creator<FormHeader> {
            override fun createFromParcel(source: Parcel): FormHeader {
                // The !! on the ids, buGuid and createdByApplication throws NullPointerException
                // if a null is read in any of those slots.
                val formId = source.readString()!!
                val formLinkGuid = source.readString()!!
                val revision = source.readLong()
                val overallFormVersion = source.readLong()
                val name = source.readString()
                val buGuid = source.readString()!!
                val userDefinedTypeID = source.readString()
                val userType = source.readString()
                val createdByApplication = source.readString()!!
                val applicationEnum = source.readLong()
                val formEnum = source.readString()
                val isActive = source.readInt() != 0
                val hasSignature = source.readInt() != 0
                // createStringArrayList returns null only when a null list was written. jobs is a
                // non-null property, so !! holds for data written by writeToParcel.
                val jobs = source.createStringArrayList()!!

                return FormHeader(
                    formId = formId,
                    formLinkGuid = formLinkGuid,
                    revision = revision,
                    overallFormVersion = overallFormVersion,
                    name = name,
                    buGuid = buGuid,
                    userDefinedTypeID = userDefinedTypeID,
                    userType = userType,
                    createdByApplication = createdByApplication,
                    applicationEnum = applicationEnum,
                    formEnum = formEnum,
                    isActive = isActive,
                    hasSignature = hasSignature,
                    jobs = jobs
                )
            }

            // Parcelable.Creator requires this typed array, and every slot starts as null.
            override fun newArray(size: Int) = arrayOfNulls<FormHeader>(size)
        }
    }
}

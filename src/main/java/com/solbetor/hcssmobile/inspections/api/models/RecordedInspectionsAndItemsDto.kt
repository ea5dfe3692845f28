/*
 * Gson-mapped transfer objects for one recorded inspection, its recorded items and their
 * attachments, which Gson fills from JSON and which can travel between Android components as
 * Parcelables. Each @SerializedName ties a JSON key to a property whose Kotlin name differs, so
 * "id" fills guid and "jobId" fills jobGuid. Attachments appear at two levels: the nullable
 * attachments list on the inspection and the one on each item, both of the shared AttachmentDto
 * type. Dates, including syncTimestamp, stay raw strings and are not parsed or checked here.
 */
package com.solbetor.hcssmobile.inspections.api.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecordedInspectionsAndItemsDto(
    @SerializedName("id") val guid: String,
    @SerializedName("equipmentId") val equipmentGuid: String?,
    @SerializedName("jobId") val jobGuid: String,
    @SerializedName("recorderId") val recorderGuid: String?,
    @SerializedName("inspectionFormId") val inspectionFormGuid: String,
    @SerializedName("inspectionFormName") val inspectionFormName: String,
    @SerializedName("operatorId") val operatorGuid: String?,
    @SerializedName("eventId") val eventGuid: String?,
    @SerializedName("inspectionNote") val inspectionNote: String,
    @SerializedName("recordedInspectionItems") val recordedInspectionItems: List<RecordedInspectionItemDto>?,
    @SerializedName("inspectionDate") val inspectionDate: String,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("sendDate") val sendDate: String?,
    @SerializedName("receivedDate") val receivedDate: String?,
    @SerializedName("scheduledDate") val scheduledDate: String?,
    @SerializedName("utcOffsetMinutes") val utcOffsetMinutes: Int,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("deletedBy") val deletedByGuid: String?,
    @SerializedName("deletedDate") val deletedDate: String?,
    @SerializedName("allowSync") val allowSync: Boolean,
    @SerializedName("syncTimestamp") val syncTimestamp: String,
    @SerializedName("attachments") val attachments: List<AttachmentDto>?
) : Parcelable {

    // Both the inspection and its items reuse this class. attachedToItemGuid is optional, and
    // several string fields, including thumbnailUrl and attachmentAsJpeg, may be null. Gson maps
    // keys exactly as spelled, so the "ID"-suffixed keys must keep that capitalisation to bind.
    @Parcelize
    data class AttachmentDto(
        @SerializedName("id") val guid: String,
        @SerializedName("attachmentUrl") val attachmentUrl: String,
        @SerializedName("name") val name: String,
        @SerializedName("discriminator") val discriminator: String,
        @SerializedName("mimeType") val mimeType: String,
        @SerializedName("attachedToItemID") val attachedToItemGuid: String?,
        @SerializedName("isCanned") val isCanned: Boolean,
        @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
        @SerializedName("createdByID") val createdByGuid: String?,
        @SerializedName("createdDate") val createdDate: String?,
        @SerializedName("modifiedByID") val modifiedByGuid: String?,
        @SerializedName("externalSourceUrl") val externalSourceUrl: String?,
        @SerializedName("isImageType") val isImageType: Boolean,
        @SerializedName("attachmentAsJpeg") val attachmentAsJpeg: String?,
        @SerializedName("isDeleted") val isDeleted: Boolean,
        @SerializedName("deletedBy") val deletedBy: String?,
        @SerializedName("deletedDate") val deletedDate: String?,
        @SerializedName("allowSync") val allowSync: Boolean,
        @SerializedName("syncTimestamp") val syncTimestamp: String?
    ) : Parcelable

    // recordedInspectionGuid holds an inspection id as a plain string, and nothing here checks it
    // against the enclosing record's guid. The numeric status (a Long) and followUpStatus (an Int)
    // are passed through as raw numbers with no conversion.
    @Parcelize
    data class RecordedInspectionItemDto(
        @SerializedName("id") val guid: String,
        @SerializedName("inspectionItemId") val inspectionItemGuid: String,
        @SerializedName("recordedInspectionId") val recordedInspectionGuid: String,
        @SerializedName("inspectionCategoryId") val inspectionCategoryGuid: String,
        @SerializedName("followUpEmployeeId") val followUpEmployeeGuid: String?,
        @SerializedName("followUpNonEmployeeId") val followUpNonEmployeeGuid: String?,
        @SerializedName("status") val status: Long,
        @SerializedName("followUpStatus") val followUpStatus: Int,
        @SerializedName("text") val text: String,
        @SerializedName("followUpText") val followUpText: String,
        @SerializedName("isFollowUpRequired") val isFollowUpRequired: Boolean,
        @SerializedName("reportedDate") val reportedDate: String?,
        @SerializedName("resolvedDate") val resolvedDate: String?,
        @SerializedName("followUpEmailAddress") val followUpEmailAddress: String,
        @SerializedName("shouldNotifyShop") val shouldNotifyShop: Boolean,
        @SerializedName("isDeleted") val isDeleted: Boolean,
        @SerializedName("deletedBy") val deletedBy: String?,
        @SerializedName("deletedDate") val deletedDate: String?,
        @SerializedName("allowSync") val allowSync: Boolean,
        @SerializedName("syncTimestamp") val syncTimestamp: String,
        @SerializedName("attachments") val attachments: List<AttachmentDto>?,
        @SerializedName("inspectionItemName") val inspectionItemName: String
    ) : Parcelable
}

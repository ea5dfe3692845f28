/*
 * Stores one inspection item's follow-up: the item id, an email address, status, notes, a resolved
 * date and attachments. All six are final fields, checked to be non-null at construction. It
 * implements the ItemFollowUpHolder getters, and its value-based equals, hashCode and toString, as
 * final methods. The JSON adapter builds instances only through this constructor, so these checks
 * decide which parsed objects are accepted.
 */
package com.solbetor.hcssmobile.api.models.inspections.followUp;

import com.google.gson.annotations.SerializedName;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionAttachment;

import java.util.List;

import strings.StringAppender;

public abstract class BaseItemFollowUpHolder extends ItemFollowUpHolder {
    public final String recordedInspectionItemId;
    public final String followUpEmailAddress;
    public final String followUpStatus;
    public final String followUpNotes;
    public final String resolvedDate;
    public final List<InspectionAttachment> attachments;

    /**
     * Checks and assigns each argument in order, so the first null one names the
     * NullPointerException; an empty string or empty list is accepted. The attachments list
     * reference is stored as given, without copying.
     */
    public BaseItemFollowUpHolder(String recordedInspectionItemId, String followUpEmailAddress,
                                  String followUpStatus, String followUpNotes, String resolvedDate,
                                  List<InspectionAttachment> attachments) {
        if (recordedInspectionItemId == null) {
            throw new NullPointerException("Null recordedInspectionItemId");
        }
        this.recordedInspectionItemId = recordedInspectionItemId;
        if (followUpEmailAddress == null) {
            throw new NullPointerException("Null followUpEmailAddress");
        }
        this.followUpEmailAddress = followUpEmailAddress;
        if (followUpStatus == null) {
            throw new NullPointerException("Null followUpStatus");
        }
        this.followUpStatus = followUpStatus;
        if (followUpNotes == null) {
            throw new NullPointerException("Null followUpNotes");
        }
        this.followUpNotes = followUpNotes;
        if (resolvedDate == null) {
            throw new NullPointerException("Null resolvedDate");
        }
        this.resolvedDate = resolvedDate;
        if (attachments == null) {
            throw new NullPointerException("Null attachments");
        }
        this.attachments = attachments;
    }

    @Override
    @SerializedName("recordedInspectionItemID")
    public final String getRecordedInspectionItemId() {
        return recordedInspectionItemId;
    }

    @Override
    @SerializedName("followUpEmailAddress")
    public final String getFollowUpEmailAddress() {
        return followUpEmailAddress;
    }

    @Override
    @SerializedName("followUpStatus")
    public final String getFollowUpStatus() {
        return followUpStatus;
    }

    @Override
    @SerializedName("followUpNotes")
    public final String getFollowUpNotes() {
        return followUpNotes;
    }

    @Override
    @SerializedName("resolvedDate")
    public final String getResolvedDate() {
        return resolvedDate;
    }

    @Override
    @SerializedName("attachments")
    public final List<InspectionAttachment> getAttachments() {
        return attachments;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares all six properties through the other object's getters, so any
        // ItemFollowUpHolder subclass with equal values is equal. A null getter result on the
        // other side makes the comparison false rather than throwing.
        if (o instanceof ItemFollowUpHolder) {
            ItemFollowUpHolder that = (ItemFollowUpHolder) o;
            return recordedInspectionItemId.equals(that.getRecordedInspectionItemId())
                    && followUpEmailAddress.equals(that.getFollowUpEmailAddress())
                    && followUpStatus.equals(that.getFollowUpStatus())
                    && followUpNotes.equals(that.getFollowUpNotes())
                    && resolvedDate.equals(that.getResolvedDate())
                    && attachments.equals(that.getAttachments());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next property's hash and multiplies by 1000003, wrapping on
        // overflow. With only id hash a and email hash b, the running value would be ((a ^
        // 0xf4243) * 1000003 ^ b) * 1000003, and the remaining fields continue the same pattern
        // before the attachments hash is XORed in.
        int h = (((((recordedInspectionItemId.hashCode() ^ 0xf4243) * 1000003 ^ followUpEmailAddress.hashCode())
                * 1000003 ^ followUpStatus.hashCode()) * 1000003 ^ followUpNotes.hashCode()) * 1000003
                ^ resolvedDate.hashCode()) * 1000003;
        return attachments.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        // Writes the five strings in property order, then lets StringAppender.append add the
        // attachments list and the closing brace.
        return StringAppender.append(attachments, "}", new StringBuilder("ItemFollowUpHolder{recordedInspectionItemId=")
                .append(recordedInspectionItemId).append(", followUpEmailAddress=").append(followUpEmailAddress)
                .append(", followUpStatus=").append(followUpStatus).append(", followUpNotes=").append(followUpNotes)
                .append(", resolvedDate=").append(resolvedDate).append(", attachments="));
    }
}

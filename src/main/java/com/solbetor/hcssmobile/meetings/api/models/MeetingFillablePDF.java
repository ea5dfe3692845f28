/*
 * Holds the nine values of a fillable meeting PDF record as immutable public fields and implements
 * the MeetingFillablePdf accessors, equals, hashCode and toString over them. The constructor
 * rejects null for the four string fields, which lets equals and hashCode call methods on them
 * directly; the integer fields accept any value. Each getter carries a SerializedName key that
 * matches the name the JSON adapter writes for that field.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class MeetingFillablePDF extends MeetingFillablePdf {
    public final int overallFormVersion;
    public final int revision;
    public final int databoundEdition;
    public final int isDeleted;
    public final int isActive;
    public final String name;
    public final String formId;
    public final String meetingSubTopicId;
    public final String attachmentUrl;

    public MeetingFillablePDF(
            final int overallFormVersion,
            final int revision,
            final int databoundEdition,
            final int isDeleted,
            final int isActive,
            final String name,
            final String formId,
            final String meetingSubTopicId,
            final String attachmentUrl) {
        // The checks run in the order name, formId, meetingSubTopicId, attachmentUrl, so when
        // several are null the exception message names the first one. The partly built object is
        // never returned.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (formId == null) {
            throw new NullPointerException("Null formId");
        }
        this.formId = formId;
        if (meetingSubTopicId == null) {
            throw new NullPointerException("Null meetingSubTopicId");
        }
        this.meetingSubTopicId = meetingSubTopicId;
        if (attachmentUrl == null) {
            throw new NullPointerException("Null attachmentUrl");
        }
        this.attachmentUrl = attachmentUrl;
        // The integers are stored without checks, so zero and negative values are kept as given.
        this.overallFormVersion = overallFormVersion;
        this.revision = revision;
        this.databoundEdition = databoundEdition;
        this.isDeleted = isDeleted;
        this.isActive = isActive;
    }

    @Override
    @SerializedName("Name")
    public final String getName() {
        return name;
    }

    @Override
    @SerializedName("FormID")
    public final String getFormId() {
        return formId;
    }

    @Override
    @SerializedName("MeetingSubTopicID")
    public final String getMeetingSubTopicId() {
        return meetingSubTopicId;
    }

    @Override
    @SerializedName("AttachmentUrl")
    public final String getAttachmentUrl() {
        return attachmentUrl;
    }

    @Override
    @SerializedName("OverallFormVersion")
    public final int getOverallFormVersion() {
        return overallFormVersion;
    }

    @Override
    @SerializedName("Revision")
    public final int getRevision() {
        return revision;
    }

    @Override
    @SerializedName("DataboundEdition")
    public final int getDataboundEdition() {
        return databoundEdition;
    }

    @Override
    @SerializedName("IsDeleted")
    public final int getIsDeleted() {
        return isDeleted;
    }

    @Override
    @SerializedName("IsActive")
    public final int getIsActive() {
        return isActive;
    }

    @Override
    public final String toString() {
        // Lists the strings first and then the integers, an order that differs from the
        // constructor's parameters.
        return "MeetingFillablePDF{"
                + "name=" + name + ", "
                + "formId=" + formId + ", "
                + "meetingSubTopicId=" + meetingSubTopicId + ", "
                + "attachmentUrl=" + attachmentUrl + ", "
                + "overallFormVersion=" + overallFormVersion + ", "
                + "revision=" + revision + ", "
                + "databoundEdition=" + databoundEdition + ", "
                + "isDeleted=" + isDeleted + ", "
                + "isActive=" + isActive
                + "}";
    }

    /**
     * Accepts any MeetingFillablePdf, not only this class, and compares through the other object's
     * getters. A null returned by one of those getters gives false, because String.equals(null) is
     * false.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MeetingFillablePdf) {
            MeetingFillablePdf that = (MeetingFillablePdf) o;
            return this.name.equals(that.getName())
                    && this.formId.equals(that.getFormId())
                    && this.meetingSubTopicId.equals(that.getMeetingSubTopicId())
                    && this.attachmentUrl.equals(that.getAttachmentUrl())
                    && this.overallFormVersion == that.getOverallFormVersion()
                    && this.revision == that.getRevision()
                    && this.databoundEdition == that.getDataboundEdition()
                    && this.isDeleted == that.getIsDeleted()
                    && this.isActive == that.getIsActive();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies and then XORs over the same nine fields that equals compares, so equal
        // objects get equal hashes; int overflow wraps silently. Example: for a name whose
        // hashCode is 65, h$ goes from 1 to 1000003 and then to 1000003 ^ 65 = 999938 before the
        // next field is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.name.hashCode();
        h$ *= 1000003;
        h$ ^= this.formId.hashCode();
        h$ *= 1000003;
        h$ ^= this.meetingSubTopicId.hashCode();
        h$ *= 1000003;
        h$ ^= this.attachmentUrl.hashCode();
        h$ *= 1000003;
        h$ ^= this.overallFormVersion;
        h$ *= 1000003;
        h$ ^= this.revision;
        h$ *= 1000003;
        h$ ^= this.databoundEdition;
        h$ *= 1000003;
        h$ ^= this.isDeleted;
        h$ *= 1000003;
        h$ ^= this.isActive;
        return h$;
    }
}

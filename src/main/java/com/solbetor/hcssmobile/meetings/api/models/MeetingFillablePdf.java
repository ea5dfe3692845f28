/*
 * Describes a meeting sub-topic's fillable PDF form as read from JSON: each abstract getter is
 * bound by @SerializedName to one JSON key, such as FormID or AttachmentUrl, and typeAdapter
 * returns the nested GsonTypeAdapter of AutoValue_MeetingFillablePDF for the given Gson instance.
 * IsActive and IsDeleted are parsed as numbers, not booleans.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class MeetingFillablePdf {
    public static TypeAdapter<MeetingFillablePdf> typeAdapter(Gson gson) {
        return new AutoValue_MeetingFillablePDF.GsonTypeAdapter(gson);
    }

    @SerializedName("MeetingSubTopicID")
    public abstract String getMeetingSubTopicId();

    @SerializedName("FormID")
    public abstract String getFormId();

    @SerializedName("Revision")
    public abstract int getRevision();

    @SerializedName("AttachmentUrl")
    public abstract String getAttachmentUrl();

    @SerializedName("OverallFormVersion")
    public abstract int getOverallFormVersion();

    @SerializedName("DataboundEdition")
    public abstract int getDataboundEdition();

    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("IsActive")
    public abstract int getIsActive();

    @SerializedName("IsDeleted")
    public abstract int getIsDeleted();
}

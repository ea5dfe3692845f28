/*
 * Declares the JSON shape of a meeting setup entry, with each abstract getter bound by
 * @SerializedName to one key such as Guid, ParentGuid, Order or Duration; typeAdapter returns the
 * nested GsonTypeAdapter of AutoValue_MeetingSetup for a given Gson. MeetingSetupValue supplies
 * these getters from stored fields.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class MeetingSetup {
    public static TypeAdapter<MeetingSetup> typeAdapter(Gson gson) {
        return new AutoValue_MeetingSetup.GsonTypeAdapter(gson);
    }

    @SerializedName("DataType")
    public abstract String getDataType();

    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("Guid")
    public abstract String getGuid();

    @SerializedName("ParentGuid")
    public abstract String getParentGuid();

    @SerializedName("AttachmentUrl")
    public abstract String getAttachmentUrl();

    @SerializedName("ThumbnailUrl")
    public abstract String getThumbnailUrl();

    @SerializedName("IsFree")
    public abstract int getIsFree();

    @SerializedName("IsActive")
    public abstract int getIsActive();

    /**
     * Parsed as a JSON boolean, unlike IsFree, IsActive and IsSkillTraining, which are read as
     * ints.
     */
    @SerializedName("IsDeleted")
    public abstract boolean isDeleted();

    @SerializedName("Order")
    public abstract int getOrder();

    @SerializedName("ReturnOrder")
    public abstract int getReturnOrder();

    @SerializedName("IsSkillTraining")
    public abstract int getIsSkillTraining();

    @SerializedName("Duration")
    public abstract String getDuration();
}

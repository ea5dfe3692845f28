/*
 * Abstract view of one item's follow-up, with five string properties and an attachments list; the
 * concrete value class supplies non-null storage and value equality.
 */
package com.solbetor.hcssmobile.api.models.inspections.followUp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solbetor.hcssmobile.api.models.inspections.recordedInspection.InspectionAttachment;

import java.util.List;

public abstract class ItemFollowUpHolder {
    @SerializedName("recordedInspectionItemID")
    public abstract String getRecordedInspectionItemId();

    @SerializedName("followUpEmailAddress")
    public abstract String getFollowUpEmailAddress();

    @SerializedName("followUpStatus")
    public abstract String getFollowUpStatus();

    @SerializedName("followUpNotes")
    public abstract String getFollowUpNotes();

    @SerializedName("resolvedDate")
    public abstract String getResolvedDate();

    @SerializedName("attachments")
    public abstract List<InspectionAttachment> getAttachments();

    /**
     * Returns a new adapter around the given Gson. It resolves nested adapters from that instance,
     * so the instance must be able to handle InspectionAttachment.
     */
    public static TypeAdapter<ItemFollowUpHolder> typeAdapter(Gson gson) {
        return new AutoValue_ItemFollowUpHolder.GsonTypeAdapter(gson);
    }
}

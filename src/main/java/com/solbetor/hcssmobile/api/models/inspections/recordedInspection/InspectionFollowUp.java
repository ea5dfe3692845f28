/*
 * Declares the follow-up attached to an inspection answer as an AutoValue type with eight
 * properties, read and written by its generated Gson adapter. None of its properties is marked
 * nullable. AbstractInspectionFollowUp extends it with a field-backed implementation.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class InspectionFollowUp {

    @SerializedName("assignedEmail")
    public abstract String assignedEmail();

    @SerializedName("attachments")
    public abstract List<InspectionAttachment> attachments();

    @SerializedName("excelled")
    public abstract boolean excelled();

    /**
     * The JSON key is followUpID with an upper-case ID, while the accessor name ends in Id.
     */
    @SerializedName("followUpID")
    public abstract String followUpId();

    @SerializedName("followUpNotes")
    public abstract String followUpNotes();

    @SerializedName("resolvedDate")
    public abstract String resolvedDate();

    @SerializedName("shouldNotifyShop")
    public abstract boolean shouldNotifyShop();

    @SerializedName("status")
    public abstract String status();

    public static TypeAdapter<InspectionFollowUp> typeAdapter(Gson gson) {
        return new AutoValue_InspectionFollowUp.GsonTypeAdapter(gson);
    }
}

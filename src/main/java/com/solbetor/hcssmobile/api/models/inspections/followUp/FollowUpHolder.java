/*
 * Abstract view of a follow-up: an inspection id plus item follow-ups. Its static factory supplies
 * the Gson adapter that reads and writes it through the concrete value class.
 */
package com.solbetor.hcssmobile.api.models.inspections.followUp;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class FollowUpHolder {
    @SerializedName("recordedInspectionID")
    public abstract String getRecordedInspectionId();

    @SerializedName("itemFollowUps")
    public abstract List<ItemFollowUpHolder> getItemFollowUps();

    public static TypeAdapter<FollowUpHolder> typeAdapter(Gson gson) {
        return new AutoValue_FollowUpHolder.GsonTypeAdapter(gson);
    }
}

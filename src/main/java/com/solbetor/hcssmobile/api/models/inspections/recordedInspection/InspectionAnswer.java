/*
 * Describes one recorded answer to an inspection item as an AutoValue value that Gson reads and
 * writes under the listed JSON keys. The answer text, follow-up, not-applicable flag and notes may
 * be null; the attachments, IDs and question type are not marked nullable.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class InspectionAnswer {

    @SerializedName("answer")
    @Nullable
    public abstract String getAnswer();

    @SerializedName("attachments")
    public abstract List<InspectionAttachment> getAttachments();

    @SerializedName("followUp")
    @Nullable
    public abstract InspectionFollowUp getFollowUp();

    @SerializedName("inspectionCategoryID")
    public abstract String getInspectionCategoryId();

    @SerializedName("inspectionItemID")
    public abstract String getInspectionItemId();

    /**
     * isNA is a boxed Boolean marked nullable, so it has three states: true, false and absent.
     */
    @SerializedName("isNA")
    @Nullable
    public abstract Boolean isNA();

    @SerializedName("notes")
    @Nullable
    public abstract String getNotes();

    @SerializedName("questionType")
    public abstract String getQuestionType();

    @SerializedName("recordedInspectionItemID")
    public abstract String getRecordedInspectionItemId();

    /**
     * Returns the AutoValue-generated Gson adapter, which maps each property to the key in its
     * SerializedName.
     */
    public static TypeAdapter<InspectionAnswer> typeAdapter(Gson gson) {
        return new AutoValue_InspectionAnswer.GsonTypeAdapter(gson);
    }
}

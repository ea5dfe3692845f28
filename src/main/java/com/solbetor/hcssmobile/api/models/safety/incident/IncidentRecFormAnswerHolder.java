/*
 * Models one answer in a recorded form. String IDs tie it to its question and form section, and it
 * also holds the answer text and a numeric type code. Three lists hold the other holder types in
 * this package: selections, passengers and form attachments.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class IncidentRecFormAnswerHolder {

    public static TypeAdapter<IncidentRecFormAnswerHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentRecFormAnswerHolder.GsonTypeAdapter(gson);
    }

    @SerializedName("AnswerID")
    public abstract String getAnswerId();

    @SerializedName("QuestionID")
    public abstract String getQuestionId();

    @SerializedName("FormSectionID")
    public abstract String getFormSectionId();

    @SerializedName("AnswerText")
    public abstract String getAnswerText();

    /**
     * Read into a primitive long, so unlike the other properties it can never be null.
     */
    @SerializedName("AnswerTypeEnum")
    public abstract long getAnswerTypeEnum();

    @SerializedName("MultiLevelSelections")
    public abstract List<IncidentMultiLevelSelectionHolder> getMultiLevelSelections();

    /**
     * The JSON keys for these lists carry prefixes ("SF_", "M_") that the Java getter names drop.
     */
    @SerializedName("SF_Passengers")
    public abstract List<IncidentPassengerHolder> getPassengers();

    @SerializedName("M_FormAttachments")
    public abstract List<IncidentFormAttachmentHolder> getAttachments();
}

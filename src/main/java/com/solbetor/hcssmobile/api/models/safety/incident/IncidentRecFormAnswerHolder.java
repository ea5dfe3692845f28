package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * One answer within a recorded form, tied to its question and form section. Besides the text, it
 * can carry selections, passengers and attachments as lists.
 */
public abstract class IncidentRecFormAnswerHolder {

    public static TypeAdapter<IncidentRecFormAnswerHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentRecFormAnswerHolder.GsonTypeAdapter(gson);
    }

    @q8.b_2("AnswerID")
    public abstract String getAnswerId();

    @q8.b_2("QuestionID")
    public abstract String getQuestionId();

    @q8.b_2("FormSectionID")
    public abstract String getFormSectionId();

    @q8.b_2("AnswerText")
    public abstract String getAnswerText();

    /**
     * The answer type stays a raw long; nothing here maps it to named types.
     */
    @q8.b_2("AnswerTypeEnum")
    public abstract long getAnswerTypeEnum();

    @q8.b_2("MultiLevelSelections")
    public abstract List<IncidentMultiLevelSelectionHolder> getMultiLevelSelections();

    @q8.b_2("SF_Passengers")
    public abstract List<IncidentPassengerHolder> getPassengers();

    @q8.b_2("M_FormAttachments")
    public abstract List<IncidentFormAttachmentHolder> getAttachments();
}

package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A submitted incident form. The submitted date stays a String and is not parsed here.
 * IncidentRecordedFormHolderImpl provides value equality.
 */
public abstract class IncidentRecordedFormHolder {

    public static TypeAdapter<IncidentRecordedFormHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentRecordedFormHolder.GsonTypeAdapter(gson);
    }

    @q8.b_2("FormID")
    public abstract String getFormId();

    @q8.b_2("RecordedFormID")
    public abstract String getRecordedFormId();

    @q8.b_2("PersonInChargeID")
    public abstract String getPersonInChargeId();

    @q8.b_2("SubmittedDate")
    public abstract String getSubmittedDate();

    @q8.b_2("M_RecFormAnswers")
    public abstract List<IncidentRecFormAnswerHolder> getRecordedFormAnswers();
}

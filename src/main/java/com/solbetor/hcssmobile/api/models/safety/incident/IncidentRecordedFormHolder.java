/*
 * Models a submitted form: its form and recorded-form IDs, the person in charge, the submission
 * date and the list of answers, each an IncidentRecFormAnswerHolder.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class IncidentRecordedFormHolder {

    public static TypeAdapter<IncidentRecordedFormHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentRecordedFormHolder.GsonTypeAdapter(gson);
    }

    @SerializedName("FormID")
    public abstract String getFormId();

    @SerializedName("RecordedFormID")
    public abstract String getRecordedFormId();

    @SerializedName("PersonInChargeID")
    public abstract String getPersonInChargeId();

    /**
     * Kept as the raw JSON string; no date parsing happens in this type.
     */
    @SerializedName("SubmittedDate")
    public abstract String getSubmittedDate();

    @SerializedName("M_RecFormAnswers")
    public abstract List<IncidentRecFormAnswerHolder> getRecordedFormAnswers();
}

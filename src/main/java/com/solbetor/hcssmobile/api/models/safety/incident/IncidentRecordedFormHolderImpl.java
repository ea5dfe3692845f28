/*
 * Implements IncidentRecordedFormHolder with five final fields, set once in the constructor and
 * returned by final getters. equals compares against any IncidentRecordedFormHolder through its
 * getters, and hashCode mixes the same five fields. The class is still abstract, so it is only
 * used through a subclass.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class IncidentRecordedFormHolderImpl extends IncidentRecordedFormHolder {
        public IncidentRecordedFormHolderImpl(
            String formId,
            String recordedFormId,
            String personInChargeId,
            String submittedDate,
            List<IncidentRecFormAnswerHolder> recordedFormAnswers) {

        // The answers list is stored as passed, not copied, so later changes made through the
        // caller's reference show up in getRecordedFormAnswers, equals and hashCode.
        this.formId = formId;
        this.recordedFormId = recordedFormId;
        this.personInChargeId = personInChargeId;
        this.submittedDate = submittedDate;
        this.recordedFormAnswers = recordedFormAnswers;
    }

    public final String formId;

    @SerializedName("FormID")
    @Override
    public final String getFormId() {
        return formId;
    }

    public final String recordedFormId;

    @SerializedName("RecordedFormID")
    @Override
    public final String getRecordedFormId() {
        return recordedFormId;
    }

    public final String personInChargeId;

    @SerializedName("PersonInChargeID")
    @Override
    public final String getPersonInChargeId() {
        return personInChargeId;
    }

    public final String submittedDate;

    @SerializedName("SubmittedDate")
    @Override
    public final String getSubmittedDate() {
        return submittedDate;
    }

    public final List<IncidentRecFormAnswerHolder> recordedFormAnswers;

    @SerializedName("M_RecFormAnswers")
    @Override
    public final List<IncidentRecFormAnswerHolder> getRecordedFormAnswers() {
        return recordedFormAnswers;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The other side is read through its getters, so this can equal any
        // IncidentRecordedFormHolder, not only this class.
        if (o instanceof IncidentRecordedFormHolder) {
            IncidentRecordedFormHolder that = (IncidentRecordedFormHolder) o;
            // Each of this object's fields is dereferenced, so all five must be non-null before
            // equals is called.
            return (formId.equals(that.getFormId()))
                    && (recordedFormId.equals(that.getRecordedFormId()))
                    && (personInChargeId.equals(that.getPersonInChargeId()))
                    && (submittedDate.equals(that.getSubmittedDate()))
                    && (recordedFormAnswers.equals(that.getRecordedFormAnswers()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // letting int overflow wrap. For example, after the first multiply h is 1000003, and a
        // formId of "A" (hash 65) makes it 999938. It uses the same five fields as equals, so
        // equal objects hash alike. Every field must be non-null.
        int h = 1;
        h *= 1000003;
        h ^= formId.hashCode();
        h *= 1000003;
        h ^= recordedFormId.hashCode();
        h *= 1000003;
        h ^= personInChargeId.hashCode();
        h *= 1000003;
        h ^= submittedDate.hashCode();
        h *= 1000003;
        h ^= recordedFormAnswers.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Fields are concatenated directly, so a null prints as "null" and the list prints through
        // its own toString.
        return "IncidentRecordedFormHolder{"
                + "formId=" + formId + ", "
                + "recordedFormId=" + recordedFormId + ", "
                + "personInChargeId=" + personInChargeId + ", "
                + "submittedDate=" + submittedDate + ", "
                + "recordedFormAnswers=" + recordedFormAnswers
                + "}";
    }
}

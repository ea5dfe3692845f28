/*
 * Describes a full recorded inspection as an AutoValue type. It holds IDs for the inspection,
 * request, recorder, inspector, business unit, job, form and event, along with dates, coordinates
 * and time-zone data. It also holds lists of email addresses, participants, signatures and
 * answers. The generated Gson adapter maps each accessor to the key on it. Only equipment,
 * latitude and longitude are marked nullable, and InspectionHolderValue supplies a field-backed
 * implementation.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class InspectionHolder {

    @SerializedName("answers")
    public abstract List<InspectionAnswer> answers();

    @SerializedName("businessUnitID")
    public abstract String businessUnitId();

    @SerializedName("completedDate")
    public abstract String completedDate();

    @SerializedName("emailAddresses")
    public abstract List<InspectionEmailAddress> emailAddresses();

    @SerializedName("equipment")
    @Nullable
    public abstract InspectionEquipment equipment();

    @SerializedName("eventID")
    public abstract String eventId();

    @SerializedName("formID")
    public abstract String formId();

    @SerializedName("inspectionDate")
    public abstract String inspectionDate();

    @SerializedName("inspectorID")
    public abstract String inspectorId();

    /**
     * A boxed Boolean, but not marked nullable, so a value is still required.
     */
    @SerializedName("isUTCTime")
    public abstract Boolean isUTCTime();

    @SerializedName("jobID")
    public abstract String jobId();

    /**
     * Held as Integer, so fractional coordinates cannot be represented.
     */
    @SerializedName("latitude")
    @Nullable
    public abstract Integer latitude();

    @SerializedName("longitude")
    @Nullable
    public abstract Integer longitude();

    @SerializedName("notes")
    public abstract String notes();

    @SerializedName("participants")
    public abstract List<InspectionParticipant> participants();

    @SerializedName("recordedInspectionID")
    public abstract String recordedInspectionId();

    @SerializedName("recorderID")
    public abstract String recorderId();

    @SerializedName("requestID")
    public abstract String requestId();

    /**
     * Signatures reuse the attachment type.
     */
    @SerializedName("signatures")
    public abstract List<InspectionAttachment> signatures();

    @SerializedName("utcOffsetMinutes")
    public abstract long utcOffsetMinutes();


    /**
     * Returns the generated Gson adapter for the whole inspection, which in turn relies on the
     * adapters of the nested types.
     */
    public static TypeAdapter<InspectionHolder> typeAdapter(Gson gson) {
        return new AutoValue_InspectionHolder.GsonTypeAdapter(gson);
    }
}

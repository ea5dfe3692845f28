/*
 * Identifies one inspection participant by employee ID as an AutoValue value; typeAdapter returns
 * the generated Gson adapter that reads and writes it under the key employeeID.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class InspectionParticipant {

    @SerializedName("employeeID")
    public abstract String employeeId();


    public static TypeAdapter<InspectionParticipant> typeAdapter(Gson gson) {
        return new AutoValue_InspectionParticipant.GsonTypeAdapter(gson);
    }
}

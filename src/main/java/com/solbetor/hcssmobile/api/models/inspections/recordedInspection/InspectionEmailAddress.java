/*
 * Wraps a single email address as an AutoValue value; the generated Gson adapter returned by
 * typeAdapter reads and writes it under the key emailAddress.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class InspectionEmailAddress {

    @SerializedName("emailAddress")
    public abstract String getEmailAddress();

    public static TypeAdapter<InspectionEmailAddress> typeAdapter(Gson gson) {
        return new AutoValue_InspectionEmailAddress.GsonTypeAdapter(gson);
    }
}

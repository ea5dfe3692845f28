/*
 * Carries one passenger's name, address and two phone numbers as plain strings, one element of an
 * answer's "SF_Passengers" list.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IncidentPassengerHolder {

    /**
     * Builds a new adapter bound to the given Gson on every call.
     */
    public static TypeAdapter<IncidentPassengerHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentPassengerHolder.GsonTypeAdapter(gson);
    }

    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("Address")
    public abstract String getAddress();

    @SerializedName("MobilePhone")
    public abstract String getMobilePhone();

    @SerializedName("HomePhone")
    public abstract String getHomePhone();
}

package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * One passenger as listed under an answer's getPassengers. Every contact field is a plain String
 * with no formatting applied here.
 */
public abstract class IncidentPassengerHolder {

    public static TypeAdapter<IncidentPassengerHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentPassengerHolder.GsonTypeAdapter(gson);
    }

    @q8.b_2("Name")
    public abstract String getName();

    @q8.b_2("Address")
    public abstract String getAddress();

    @q8.b_2("MobilePhone")
    public abstract String getMobilePhone();

    @q8.b_2("HomePhone")
    public abstract String getHomePhone();
}

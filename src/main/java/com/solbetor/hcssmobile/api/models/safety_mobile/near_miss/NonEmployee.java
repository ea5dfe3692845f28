/*
 * Models a JSON object whose "NonEmployee" key holds a list of entries, each carrying a "Name"
 * string; Gson obtains its adapters through the two static createTypeAdapter factories, the outer
 * one for the wrapper and the nested one for each entry.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class NonEmployee {

    public static TypeAdapter<NonEmployee> createTypeAdapter(Gson gson) {
        return new AutoValue_NonEmployeeListWrapper.GsonTypeAdapter(gson);
    }

    public static abstract class NonEmployeeHolder {
        public static TypeAdapter<NonEmployeeHolder> createTypeAdapter(Gson gson) {
            return new AutoValue_NonEmployeeListWrapper_NonEmployeeHolder.GsonTypeAdapter(gson);
        }

        @SerializedName("Name")
        public abstract String getName();
    }

    @SerializedName("NonEmployee")
    public abstract List<NonEmployeeHolder> getNonEmployees();
}

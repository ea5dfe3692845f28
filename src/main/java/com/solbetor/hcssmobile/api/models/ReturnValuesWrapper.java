/*
 * Describes the sync summary returned by the service. It is a list of entries, and each holds the
 * latest sync timestamp and a count of employee skills. Each of the two types has its own Gson
 * adapter factory.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ReturnValuesWrapper {

    @SerializedName("ReturnValues")
    public abstract List<ReturnValues> getReturnValues();

    public static TypeAdapter<ReturnValuesWrapper> typeAdapter(Gson gson) {
        return new AutoValue_ReturnValuesWrapper.GsonTypeAdapter(gson);
    }

    public static abstract class ReturnValues {

        @SerializedName("MaxSyncTimestamp")
        public abstract String getMaxSyncTimestamp();

        /**
         * Declared as a primitive int, so this count is always present and cannot be null.
         */
        @SerializedName("TotalEmployeeSkills")
        public abstract int getTotalEmployeeSkills();

        public static TypeAdapter<ReturnValues> typeAdapter(Gson gson) {
            return new AutoValue_ReturnValuesWrapper_ReturnValues.GsonTypeAdapter(gson);
        }
    }
}

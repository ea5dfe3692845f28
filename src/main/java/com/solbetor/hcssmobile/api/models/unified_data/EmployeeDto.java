/*
 * Abstract JSON model for a record with a master GUID, code, description, business unit GUID,
 * active flag and two nested parts, JobHeavyJob and JobSafety. The outer type and both nested
 * types each give Gson a static typeAdapter entry point. Only the outer type also requires
 * subclasses to write themselves into a ContentValues row.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class EmployeeDto {
    public static TypeAdapter<EmployeeDto> typeAdapter(Gson gson) {
        return new $AutoValue_UnifiedDataJob.GsonTypeAdapter(gson);
    }

    @SerializedName("masterGuid")
    public abstract String getMasterGuid();

    @SerializedName("code")
    public abstract String getCode();

    @SerializedName("description")
    public abstract String getDescription();

    @SerializedName("businessUnitGuid")
    public abstract String getBusinessUnitGuid();

    @SerializedName("isActive")
    public abstract boolean isActive();

    @SerializedName("heavyJob")
    public abstract JobHeavyJob getHeavyJob();

    @SerializedName("safety")
    public abstract JobSafety getSafety();

    /**
     * Each subclass picks its own column keys, and the nested parts declare no such method here.
     */
    public abstract ContentValues toContentValues();

    /**
     * Safety part with just an active flag; AbstractNonEmployeeHolder is one subclass that fixes
     * it at construction.
     */
    public static abstract class JobSafety {
        public static TypeAdapter<JobSafety> typeAdapter(Gson gson) {
            return new AutoValue_UnifiedDataJob_UnifiedDataJobSafety.GsonTypeAdapter(gson);
        }

        @SerializedName("isActive")
        public abstract boolean isActive();
    }

    /**
     * HeavyJob part with a GUID, a pay-week start kept as a string and an active flag;
     * HeavyJobInfo implements it.
     */
    public static abstract class JobHeavyJob {
        public static TypeAdapter<JobHeavyJob> typeAdapter(Gson gson) {
            return new AutoValue_UnifiedDataJob_UnifiedDataJobHeavyJob.GsonTypeAdapter(gson);
        }

        @SerializedName("guid")
        public abstract String getGuid();
        @SerializedName("startOfPayWeek")
        public abstract String getStartOfPayWeek();
        @SerializedName("isActive")
        public abstract boolean isActive();
    }
}

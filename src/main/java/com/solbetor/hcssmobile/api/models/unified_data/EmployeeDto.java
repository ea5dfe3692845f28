package com.solbetor.hcssmobile.api.models.unified_data;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import json.JsonName;

public abstract class EmployeeDto {
    /**
     * Gson reads this type through the generated $AutoValue_UnifiedDataJob adapter, the same class
     * UnifiedDataJobImpl extends.
     */
    public static TypeAdapter<EmployeeDto> typeAdapter(Gson gson) {
        return new $AutoValue_UnifiedDataJob.GsonTypeAdapter(gson);
    }

    @JsonName("masterGuid")
    public abstract String getMasterGuid();

    @JsonName("code")
    public abstract String getCode();

    @JsonName("description")
    public abstract String getDescription();

    @JsonName("businessUnitGuid")
    public abstract String getBusinessUnitGuid();

    @JsonName("isActive")
    public abstract boolean isActive();

    @JsonName("heavyJob")
    public abstract JobHeavyJob getHeavyJob();

    @JsonName("safety")
    public abstract JobSafety getSafety();

    public abstract ContentValues toContentValues();

    /**
     * Read from "safety". Its implementations compare equal on isActive alone.
     */
    public static abstract class JobSafety {
        public static TypeAdapter<JobSafety> typeAdapter(Gson gson) {
            return new AutoValue_UnifiedDataJob_UnifiedDataJobSafety.GsonTypeAdapter(gson);
        }

        @JsonName("isActive")
        public abstract boolean isActive();
    }

    /**
     * Read from "heavyJob". startOfPayWeek stays a string, and no date parsing happens here.
     */
    public static abstract class JobHeavyJob {
        public static TypeAdapter<JobHeavyJob> typeAdapter(Gson gson) {
            return new AutoValue_UnifiedDataJob_UnifiedDataJobHeavyJob.GsonTypeAdapter(gson);
        }

        @JsonName("guid")
        public abstract String getGuid();
        @JsonName("startOfPayWeek")
        public abstract String getStartOfPayWeek();
        @JsonName("isActive")
        public abstract boolean isActive();
    }
}

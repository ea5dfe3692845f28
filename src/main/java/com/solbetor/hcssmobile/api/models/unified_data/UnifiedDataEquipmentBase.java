package com.solbetor.hcssmobile.api.models.unified_data;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import json.JsonName;

public abstract class UnifiedDataEquipmentBase {
    /**
     * Gson reads equipment through the generated adapter. Each JsonName gives the JSON key for its
     * getter.
     */
    public static TypeAdapter<UnifiedDataEquipmentBase> typeAdapter(Gson gson) {
        return new $AutoValue_UnifiedDataEquipment.GsonTypeAdapter(gson);
    }

    @JsonName("masterGuid")
    public abstract String getMasterGuid();

    @JsonName("code")
    public abstract String getCode();

    @JsonName("description")
    public abstract String getDescription();

    /**
     * The JSON key is gpsTag, while the getter and the column both use gps id.
     */
    @JsonName("gpsTag")
    public abstract String getGpsId();

    @JsonName("isActive")
    public abstract boolean isActive();

    @JsonName("isFueler")
    public abstract boolean isFueler();

    @JsonName("heavyJob")
    public abstract EquipmentHeavyJobBase getHeavyJob();

    @JsonName("safety")
    public abstract EquipmentSafetyBase getSafety();

    public abstract ContentValues toContentValues();

    /**
     * Read from the "safety" object. Its toContentValues writes values apart from the parent row.
     */
    public static abstract class EquipmentSafetyBase {
        public static TypeAdapter<EquipmentSafetyBase> typeAdapter(Gson gson) {
            return new $AutoValue_UnifiedDataEquipment_EquipmentSafety.GsonTypeAdapter(gson);
        }

        @JsonName("isActive")
        public abstract boolean isActive();

        public abstract ContentValues toContentValues();
    }

    /**
     * Read from the "heavyJob" object. Its JSON names differ from its column names, so see
     * UnifiedDataEquipmentHeavyJobImpl for the mapping.
     */
    public static abstract class EquipmentHeavyJobBase {
        public static TypeAdapter<EquipmentHeavyJobBase> typeAdapter(Gson gson) {
            return new $AutoValue_UnifiedDataEquipment_EquipmentHeavyJob.GsonTypeAdapter(gson);
        }

        @JsonName("guid")
        public abstract String getGuid();

        @JsonName("accountingCode")
        public abstract String getAccountingCode();

        @JsonName("groupCode")
        public abstract String getGroupCode();

        @JsonName("defaultPayClassCode")
        public abstract String getDefaultPayClassCode();

        @JsonName("isActive")
        public abstract boolean isActive();

        @JsonName("isLibrary")
        public abstract boolean isLibrary();

        public abstract ContentValues toContentValues();
    }
}

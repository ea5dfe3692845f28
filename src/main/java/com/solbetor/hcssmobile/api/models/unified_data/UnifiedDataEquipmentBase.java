/*
 * Abstract JSON model for an equipment record with code, description, GPS tag, active and fueler
 * flags, and nested HeavyJob and Safety parts. The outer type and its two nested types each offer
 * a static typeAdapter for Gson. Each of the three also requires subclasses to write themselves
 * into their own ContentValues row.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class UnifiedDataEquipmentBase {
    /**
     * Gson reads equipment through the generated adapter. Each SerializedName gives the JSON key for its
     * getter.
     */
    public static TypeAdapter<UnifiedDataEquipmentBase> typeAdapter(Gson gson) {
        return new $AutoValue_UnifiedDataEquipment.GsonTypeAdapter(gson);
    }

    @SerializedName("masterGuid")
    public abstract String getMasterGuid();

    @SerializedName("code")
    public abstract String getCode();

    @SerializedName("description")
    public abstract String getDescription();

    /**
     * The JSON key is gpsTag while the getter is getGpsId; UnifiedDataEquipmentImpl stores the
     * value under gps_id.
     */
    @SerializedName("gpsTag")
    public abstract String getGpsId();

    @SerializedName("isActive")
    public abstract boolean isActive();

    @SerializedName("isFueler")
    public abstract boolean isFueler();

    @SerializedName("heavyJob")
    public abstract EquipmentHeavyJobBase getHeavyJob();

    @SerializedName("safety")
    public abstract EquipmentSafetyBase getSafety();

    /**
     * The row built by UnifiedDataEquipmentImpl leaves out the heavy-job and safety parts, which
     * have their own toContentValues.
     */
    public abstract ContentValues toContentValues();

    /**
     * Safety part with only an active flag; UnifiedDataEquipmentSafetyImpl writes that flag as
     * is_active.
     */
    public static abstract class EquipmentSafetyBase {
        public static TypeAdapter<EquipmentSafetyBase> typeAdapter(Gson gson) {
            return new $AutoValue_UnifiedDataEquipment_EquipmentSafety.GsonTypeAdapter(gson);
        }

        @SerializedName("isActive")
        public abstract boolean isActive();

        public abstract ContentValues toContentValues();
    }

    /**
     * HeavyJob part with a GUID, accounting, group and default pay class codes, plus active and
     * library flags; UnifiedDataEquipmentHeavyJobImpl stores all six.
     */
    public static abstract class EquipmentHeavyJobBase {
        public static TypeAdapter<EquipmentHeavyJobBase> typeAdapter(Gson gson) {
            return new $AutoValue_UnifiedDataEquipment_EquipmentHeavyJob.GsonTypeAdapter(gson);
        }

        @SerializedName("guid")
        public abstract String getGuid();

        @SerializedName("accountingCode")
        public abstract String getAccountingCode();

        @SerializedName("groupCode")
        public abstract String getGroupCode();

        @SerializedName("defaultPayClassCode")
        public abstract String getDefaultPayClassCode();

        @SerializedName("isActive")
        public abstract boolean isActive();

        @SerializedName("isLibrary")
        public abstract boolean isLibrary();

        public abstract ContentValues toContentValues();
    }
}

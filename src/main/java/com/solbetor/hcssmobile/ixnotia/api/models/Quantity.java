/*
 * Models a cost-code quantity line from a time card's JSON: the amount, cost-code identifiers and
 * descriptions, flags for T&M and rework, notes and a list of note tags. Both Quantity and its
 * nested tag type expose toValues, so each can be written as its own ContentValues row. Tags are
 * separate objects read through their own adapter.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract public class Quantity {
    public static TypeAdapter<Quantity> typeAdapter(Gson gson) {
        return new $AutoValue_Quantity.GsonTypeAdapter(gson);
    }

    @SerializedName("CostCodeDescription")
    abstract public String getCostCodeDescription();

    @SerializedName("IsTM")
    abstract public boolean isTm();

    @SerializedName("IsRework")
    abstract public boolean isRework();

    @SerializedName("SyncTimeStamp")
    abstract public String getSyncTimeStamp();

    @SerializedName("Slot")
    abstract public int getSlot();

    @SerializedName("ID")
    abstract public String getId();

    /**
     * Read as a double, so fractional quantities are kept.
     */
    @SerializedName("Quantity")
    abstract public double getQuantity();

    @SerializedName("InspectorNote")
    abstract public String getInspectorNote();

    /**
     * Each tag has its own code, note and ID and is read through QuantityTag's adapter.
     */
    @SerializedName("NoteTags")
    abstract public List<QuantityTag> getNoteTags();

    @SerializedName("CostCodeTagID")
    public abstract String getCostCodeTagId();

    @SerializedName("CostCode")
    public abstract String getCostCode();

    @SerializedName("CompanyNote")
    public abstract String getCompanyNote();

    @SerializedName("CostCodeTag")
    public abstract String getCostCodeTag();

    @SerializedName("CostCodeID")
    public abstract String getCostCodeId();

    public abstract ContentValues toValues();


    abstract public static class QuantityTag {
        public static TypeAdapter<QuantityTag> typeAdapter(Gson gson) {
            return new $AutoValue_Quantity_Tag.GsonTypeAdapter(gson);
        }

        @SerializedName("Code")
        public abstract String getCode();

        @SerializedName("Note")
        public abstract String getNote();

        @SerializedName("ID")
        public abstract String getId();

        public abstract ContentValues toValues();
    }
}

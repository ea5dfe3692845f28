/*
 * Describes a pay adjustment read from JSON, with an ID, code, description, three boolean flags
 * and an integer type.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

abstract public class PayAdjustment {
    public static TypeAdapter<PayAdjustment> typeAdapter(Gson gson) {
        return new $AutoValue_PayAdjustment.GsonTypeAdapter(gson);
    }
    @SerializedName("ID")
    abstract public String getId();

    @SerializedName("Code")
    abstract public String getCode();

    @SerializedName("Description")
    abstract public String getDescription();

    @SerializedName("IsFreeForm")
    abstract public boolean isFreeForm();

    @SerializedName("IsLibrary")
    abstract public boolean isLibrary();

    @SerializedName("IsActive")
    abstract public boolean isActive();

    @SerializedName("Type")
    abstract public int getType();

    /**
     * Turns the adjustment into ContentValues for a database row; the implementing subclass picks
     * the columns.
     */
    public abstract ContentValues toValues();
 }

/*
 * Models one time entry within a resource, read from JSON: a tag code and ID, a slot, and hours at
 * three rates held as nullable Doubles. toValues is left to the subclass, which maps the entry
 * into a database row.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

abstract public class TimeCardEntry {
    public static TypeAdapter<TimeCardEntry> typeAdapter(Gson gson) {
        return new $AutoValue_TimeCardEntry.GsonTypeAdapter(gson);
    }

    @SerializedName("TagCode")
    abstract public String getTagCode();

    @SerializedName("Rate2Hours")
    abstract public Double getRate2Hours();

    @SerializedName("Rate3Hours")
    abstract public Double getRate3Hours();

    @SerializedName("Rate1Hours")
    abstract public Double getRate1Hours();

    @SerializedName("Slot")
    abstract public int getSlot();

    @SerializedName("TagID")
    abstract public String getTagId();

    public abstract ContentValues toValues();
}

/*
 * Abstract contract for an inspection item: five getters tagged with their JSON keys, a factory
 * for its Gson adapter, and a ContentValues conversion left to subclasses.
 */
package com.solbetor.hcssmobile.inspections.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class InspectionItem {

    @SerializedName("Guid")
    public abstract String getGuid();

    @SerializedName("Name")
    public abstract String getName();

    /**
     * In JSON, the category guid travels under the key ParentGuid.
     */
    @SerializedName("ParentGuid")
    public abstract String getCategoryGuid();

    @SerializedName("IsActive")
    public abstract boolean isActive();

    @SerializedName("SortOrder")
    public abstract int getSortOrder();

    /**
     * Each call returns a new adapter bound to the given Gson.
     */
    public static TypeAdapter<InspectionItem> typeAdapter(Gson gson) {
        return new $AutoValue_InspectionItem.GsonTypeAdapter(gson);
    }

    public abstract ContentValues toContentValues();

}

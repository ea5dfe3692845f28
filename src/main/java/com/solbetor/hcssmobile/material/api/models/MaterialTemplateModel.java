/*
 * Abstract material template with six string getters annotated with their JSON keys. Its factory
 * hands Gson the $AutoValue_MaterialTemplate adapter, which does the actual key mapping.
 */
package com.solbetor.hcssmobile.material.api.models;

import app.injection2.ContentValuesSource;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class MaterialTemplateModel implements ContentValuesSource {
    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("Code")
    public abstract String getCode();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("Type")
    public abstract String getType();

    @SerializedName("UOM")
    public abstract String getUnitOfMeasurement();

    @SerializedName("PONumber")
    public abstract String getPurchaseOrder();

    /**
     * Returns a new adapter on each call; its String delegate is fetched from the given Gson on
     * first use.
     */
    public static TypeAdapter<MaterialTemplateModel> typeAdapter(final Gson gson) {
        return new $AutoValue_MaterialTemplate.GsonTypeAdapter(gson);
    }
}

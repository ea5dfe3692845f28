/*
 * Abstract contract for a cost-code material. Its three getters carry SerializedName values
 * matching the JSON keys, and its factory returns $AutoValue_CostCodeMaterial.GsonTypeAdapter,
 * through which Gson reads and writes the type.
 */
package com.solbetor.hcssmobile.material.api.models;

import app.injection2.ContentValuesSource;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class CostCodeMaterialModel implements ContentValuesSource {
    @SerializedName("costcodeCode")
    public abstract String getCostCode();

    @SerializedName("materialCode")
    public abstract String getMaterialCode();

    @SerializedName("materialQuantityPerCostCodeUnit")
    public abstract double getQuantityPerCostCodeUnit();

    /**
     * Each call creates a fresh adapter whose cached String and Double delegates start empty.
     */
    public static TypeAdapter<CostCodeMaterialModel> typeAdapter(final Gson gson) {
        return new $AutoValue_CostCodeMaterial.GsonTypeAdapter(gson);
    }
}

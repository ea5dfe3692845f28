/*
 * Abstract JSON model for a business unit with three string getters, whose SerializedName keys are
 * masterGuid, credentialsGuid and code. Only typeAdapter is concrete, and every getter is left to
 * subclasses.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class BusinessUnitDto {
    /**
     * Returns the generated Gson adapter. JSON keys come from the SerializedName annotations below.
     */
    public static TypeAdapter<BusinessUnitDto> typeAdapter(Gson gson) {
        return new AutoValue_UnifiedDataBusinessUnit.GsonTypeAdapter(gson);
    }

    @SerializedName("masterGuid")
    public abstract String getMasterGuid();

    @SerializedName("credentialsGuid")
    public abstract String getCredentialsGuid();

    @SerializedName("code")
    public abstract String getCode();
}

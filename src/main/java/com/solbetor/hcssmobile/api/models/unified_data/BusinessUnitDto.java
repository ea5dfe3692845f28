package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import json.JsonName;

public abstract class BusinessUnitDto {
    /**
     * Returns the generated Gson adapter. JSON keys come from the JsonName annotations below.
     */
    public static TypeAdapter<BusinessUnitDto> typeAdapter(Gson gson) {
        return new AutoValue_UnifiedDataBusinessUnit.GsonTypeAdapter(gson);
    }

    @JsonName("masterGuid")
    public abstract String getMasterGuid();

    @JsonName("credentialsGuid")
    public abstract String getCredentialsGuid();

    @JsonName("code")
    public abstract String getCode();
}

package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Business unit with a Gson TypeAdapter factory. isDeleted is a primitive boolean, so it has no
 * null state.
 */
public abstract class BusinessUnit {
    public static TypeAdapter<BusinessUnit> createAdapter(Gson gson) {
        return new AutoValue_BusinessUnit.GsonTypeAdapter(gson);
    }

    @q8.b_2("BUId")
    public abstract String getBuId();

    @q8.b_2("IsDeleted")
    public abstract boolean isDeleted();

    @q8.b_2("MasterGuid")
    public abstract String getMasterGuid();

    @q8.b_2("BUName")
    public abstract String getBuName();
}

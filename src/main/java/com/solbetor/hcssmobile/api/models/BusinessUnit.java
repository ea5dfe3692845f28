/*
 * Maps one business unit JSON object onto abstract getters by key, with createAdapter giving Gson
 * the AutoValue_BusinessUnit adapter; Company lists these under BusinessUnits.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BusinessUnit {
    public static TypeAdapter<BusinessUnit> createAdapter(Gson gson) {
        return new AutoValue_BusinessUnit.GsonTypeAdapter(gson);
    }

    @SerializedName("BUId")
    public abstract String getBuId();

    @SerializedName("IsDeleted")
    public abstract boolean isDeleted();

    @SerializedName("MasterGuid")
    public abstract String getMasterGuid();

    @SerializedName("BUName")
    public abstract String getBuName();
}

/*
 * Abstract vendor contract with four string getters tagged by JSON key. Its factory returns the
 * $AutoValue_Vendor adapter that Gson uses for VendorModel.
 */
package com.solbetor.hcssmobile.material.api.models;

import app.injection2.ContentValuesSource;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class VendorModel implements ContentValuesSource {
    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("AccountingCode")
    public abstract String getAccountingCode();

    @SerializedName("Code")
    public abstract String getCode();

    @SerializedName("Description")
    public abstract String getDescription();

    /**
     * A fresh adapter per call, which caches its String delegate from the given Gson on first use.
     */
    public static TypeAdapter<VendorModel> typeAdapter(final Gson gson) {
        return new $AutoValue_Vendor.GsonTypeAdapter(gson);
    }
}

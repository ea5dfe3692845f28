/*
 * Abstract Gson model for a business unit: two string getters bound to the JSON keys Code and
 * MasterDataID, plus a factory method that hands Gson a type adapter for it.
 */
package com.solbetor.hcssmobile.diary.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class BusinessUnitMaster {

    public static TypeAdapter<BusinessUnitMaster> typeAdapter(Gson gson) {
        return new AutoValue_BusinessUnitMasterGuid.GsonTypeAdapter(gson);
    }

    @SerializedName("Code")
    public abstract String getCode();

    @SerializedName("MasterDataID")
    public abstract String getMasterDataId();

}

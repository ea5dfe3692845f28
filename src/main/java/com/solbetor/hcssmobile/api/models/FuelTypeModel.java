/*
 * Immutable AutoValue model of a fuel type, read from JSON through the adapter from typeAdapter;
 * unlike the string flags in the skill records, IsDeleted here is a boxed Boolean.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class FuelTypeModel {

    public static TypeAdapter<FuelTypeModel> typeAdapter(Gson gson){
        return new AutoValue_FuelTypeModel.GsonTypeAdapter(gson);
    }

    @SerializedName("Code")
    public abstract String getCode();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("IsDeleted")
    public abstract Boolean getIsDeleted();

}

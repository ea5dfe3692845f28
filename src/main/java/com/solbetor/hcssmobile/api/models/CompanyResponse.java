/*
 * Wraps a reply that holds a Company under ReturnValue next to the ErrorMessage, KeyWord and
 * __type texts, all read through abstract getters, with createAdapter giving Gson the
 * AutoValue_CompanyResponse adapter.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CompanyResponse {
    public static TypeAdapter<CompanyResponse> createAdapter(Gson gson) {
        return new AutoValue_CompanyResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("ReturnValue")
    public abstract Company getReturnValue();

    @SerializedName("ErrorMessage")
    public abstract String getErrorMessage();

    @SerializedName("KeyWord")
    public abstract String getKeyWord();

    @SerializedName("__type")
    public abstract String getType();

}

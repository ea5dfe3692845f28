package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Response envelope. The Company sits in ReturnValue, beside the ErrorMessage and KeyWord strings.
 */
public abstract class CompanyResponse {
    public static TypeAdapter<CompanyResponse> createAdapter(Gson gson) {
        return new AutoValue_CompanyResponse.GsonTypeAdapter(gson);
    }

    @q8.b_2("ReturnValue")
    public abstract Company getReturnValue();

    @q8.b_2("ErrorMessage")
    public abstract String getErrorMessage();

    @q8.b_2("KeyWord")
    public abstract String getKeyWord();

    @q8.b_2("__type")
    public abstract String getType();

}

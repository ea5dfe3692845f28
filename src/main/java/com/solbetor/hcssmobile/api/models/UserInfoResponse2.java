/*
 * Declares a response envelope holding a type tag, an error message, a keyword and two nested
 * objects, a User3 and a UserInfo2. It adds a static factory that builds its Gson type adapter
 * from a given Gson instance.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UserInfoResponse2 {
    public static TypeAdapter<UserInfoResponse2> typeAdapter(Gson gson) {
        return new AutoValue_UserInfoResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("__type")
    public abstract String getType();

    @SerializedName("ReturnValue")
    public abstract User3 getReturnValue();

    @SerializedName("ErrorMessage")
    public abstract String getErrorMessage();

    @SerializedName("KeyWord")
    public abstract String getKeyWord();

    @SerializedName("usrInfo")
    public abstract UserInfo2 getUserInfo();
}

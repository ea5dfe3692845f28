package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import q8.b_2;

/**
 * Carries both ReturnValue and ErrorMessage. Nothing here requires either one to be present.
 */
public abstract class UserInfoResponse2 {
    public static TypeAdapter<UserInfoResponse2> typeAdapter(Gson gson) {
        return new AutoValue_UserInfoResponse.GsonTypeAdapter(gson);
    }

    @b_2("__type")
    public abstract String getType();

    @b_2("ReturnValue")
    public abstract User3 getReturnValue();

    @b_2("ErrorMessage")
    public abstract String getErrorMessage();

    @b_2("KeyWord")
    public abstract String getKeyWord();

    @b_2("usrInfo")
    public abstract UserInfo2 getUserInfo();
}

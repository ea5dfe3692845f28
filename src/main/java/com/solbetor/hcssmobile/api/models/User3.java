package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import q8.b_2;

/**
 * Each typeAdapter call returns a new adapter bound to the given Gson.
 */
public abstract class User3 {
    public static TypeAdapter<User3> typeAdapter(Gson gson) {
        return new AutoValue_User.GsonTypeAdapter(gson);
    }

    @b_2("FName")
    public abstract String getFirstName();

    @b_2("LName")
    public abstract String getLastName();

    @b_2("AppId")
    public abstract String getAppId();
}

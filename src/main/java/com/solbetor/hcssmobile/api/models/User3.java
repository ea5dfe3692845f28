/*
 * Declares a user's first name, last name and app ID as read from the JSON keys FName, LName and
 * AppId, with a static factory for its Gson type adapter.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class User3 {
    public static TypeAdapter<User3> typeAdapter(Gson gson) {
        return new AutoValue_User.GsonTypeAdapter(gson);
    }

    @SerializedName("FName")
    public abstract String getFirstName();

    @SerializedName("LName")
    public abstract String getLastName();

    @SerializedName("AppId")
    public abstract String getAppId();
}

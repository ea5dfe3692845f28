/*
 * Declares a single pass code value, read from the JSON key PassCode, with a static factory for
 * its Gson type adapter.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UserInfo2 {
    public static TypeAdapter<UserInfo2> typeAdapter(Gson gson) {
        return new AutoValue_UserInfo.GsonTypeAdapter(gson);
    }

    @SerializedName("PassCode")
    public abstract String getPassCode();
}

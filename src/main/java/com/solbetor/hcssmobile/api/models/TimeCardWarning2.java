/*
 * Declares a time card warning read from JSON: an item number, a review item type held as a float,
 * a list of component strings, a description and a hard-stop flag. It adds a static factory for
 * its Gson type adapter.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public abstract class TimeCardWarning2 {
    public static TypeAdapter<TimeCardWarning2> typeAdapter(Gson gson) {
        return new AutoValue_TimeCardWarning.GsonTypeAdapter(gson);
    }

    @SerializedName("Item")
    public abstract int getItem();

    @SerializedName("ReviewItemType")
    public abstract float getReviewItemType();

    @SerializedName("ComponentList")
    public abstract List<String> getComponentList();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("IsHardStop")
    public abstract boolean isHardStop();
}

package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import q8.b_2;

/**
 * Each typeAdapter call returns a new adapter bound to the given Gson. ReviewItemType is declared
 * as a float, while Item is an int.
 */
public abstract class TimeCardWarning2 {
    public static TypeAdapter<TimeCardWarning2> typeAdapter(Gson gson) {
        return new AutoValue_TimeCardWarning.GsonTypeAdapter(gson);
    }

    @b_2("Item")
    public abstract int getItem();

    @b_2("ReviewItemType")
    public abstract float getReviewItemType();

    @b_2("ComponentList")
    public abstract List<String> getComponentList();

    @b_2("Description")
    public abstract String getDescription();

    @b_2("IsHardStop")
    public abstract boolean isHardStop();
}

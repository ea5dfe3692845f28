/*
 * Describes one selectable option in a near-miss form: its order, display text, type and numeric
 * value, each tied to a JSON key. Gson gets the matching adapter through typeAdapter.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class NearMissAcigOption {

    /**
     * Builds a new adapter for each call, passing along the given Gson instance.
     */
    public static TypeAdapter<NearMissAcigOption> typeAdapter(Gson gson) {
        return new AutoValue_NearMissAcigItem.GsonTypeAdapter(gson);
    }

    @SerializedName("Order")
    public abstract Integer getOrder();

    @SerializedName("Option")
    public abstract String getOption();

    @SerializedName("Type")
    public abstract String getType();

    @SerializedName("Value")
    public abstract Integer getValue();
}

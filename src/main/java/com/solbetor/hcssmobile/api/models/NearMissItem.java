/*
 * Describes one near-miss item by type, order, ID and name, each mapped to a JSON key, with a
 * factory that hands Gson its adapter.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class NearMissItem {
    @SerializedName("Type")
    public abstract String getType();

    /**
     * The item order is read as a String, so sorting on it is textual: "10" comes before "9".
     */
    @SerializedName("ItemOrder")
    public abstract String getItemOrder();

    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("Name")
    public abstract String getName();

    public static TypeAdapter<NearMissItem> typeAdapter(Gson gson) {
        return new AutoValue_NearMissItem.GsonTypeAdapter(gson);
    }
}

/*
 * Holds one chosen option of a multi-level selection answer: an ID and its text, read from the
 * keys "SelectionID" and "SelectionText".
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IncidentMultiLevelSelectionHolder {

    /**
     * Builds a new adapter bound to the given Gson on every call.
     */
    public static TypeAdapter<IncidentMultiLevelSelectionHolder> createTypeAdapter(Gson gson) {
        return new AutoValue_IncidentMultiLevelSelectionHolder.GsonTypeAdapter(gson);
    }

    @SerializedName("SelectionID")
    public abstract String getSelectionId();

    @SerializedName("SelectionText")
    public abstract String getSelectionText();
}

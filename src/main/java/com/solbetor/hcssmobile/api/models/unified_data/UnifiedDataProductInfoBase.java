/*
 * Abstract JSON model with two flags, hasHeavyJob and hasSafety, which Gson reads through the
 * $AutoValue_UnifiedDataProductInfo adapter that typeAdapter returns.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class UnifiedDataProductInfoBase {
    public static TypeAdapter<UnifiedDataProductInfoBase> typeAdapter(Gson gson) {
        return new $AutoValue_UnifiedDataProductInfo.GsonTypeAdapter(gson);
    }

    @SerializedName("hasHeavyJob")
    public abstract boolean hasHeavyJob();

    @SerializedName("hasSafety")
    public abstract boolean hasSafety();
}

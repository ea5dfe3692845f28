/*
 * Immutable AutoValue record of one engine running period, built from JSON by the adapter returned
 * from typeAdapter. Times, meter readings, runtime and serial number are all strings, so the
 * caller must parse them before any arithmetic or date comparison.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Class to hold data for an equipment engine total
 */
@AutoValue
public abstract class EngineTotal {
    public static TypeAdapter<EngineTotal> typeAdapter(Gson gson){
        return new AutoValue_EngineTotal.GsonTypeAdapter(gson);
    }

    @SerializedName("EndDateTimeUtc")
    public abstract String getEndDateTimeUtc();

    @SerializedName("EndMeterReading")
    public abstract String getEndMeterReading();

    @SerializedName("TotalRuntimeInSeconds")
    public abstract String getTotalRuntimeInSeconds();

    @SerializedName("HcssSerialNumber")
    public abstract String getHcssSerialNumber();

    @SerializedName("StartDateTimeUtc")
    public abstract String getStartDateTimeUtc();

    @SerializedName("StartMeterReading")
    public abstract String getStartMeterReading();
}

/*
 * Records an equipment ID, a meter reading and a meter type as an AutoValue value that its
 * generated Gson adapter serializes.
 */
package com.solbetor.hcssmobile.api.models.inspections.recordedInspection;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class InspectionEquipment {

    @SerializedName("equipmentID")
    public abstract String getEquipmentId();

    /**
     * A primitive int, so the reading can never be null and has no absent state apart from a
     * number.
     */
    @SerializedName("meterReading")
    public abstract int getMeterReading();

    @SerializedName("meterType")
    public abstract String getMeterType();


    public static TypeAdapter<InspectionEquipment> typeAdapter(Gson gson) {
        return new AutoValue_InspectionEquipment.GsonTypeAdapter(gson);
    }
}
